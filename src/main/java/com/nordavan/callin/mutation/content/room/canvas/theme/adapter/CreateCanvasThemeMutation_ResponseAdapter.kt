/*
 * Converts the JSON response of the create-canvas-theme mutation to and from Kotlin objects. Data
 * reads the one createCanvasTheme field and passes that object, buffered by obj(true), to
 * CreateCanvasTheme. CreateCanvasTheme reads __typename, rewinds, and has Fragments rebuild the
 * rest of the same object through the CanvasThemeItem fragment adapter. Writing follows the same
 * nesting.
 */
package com.nordavan.callin.mutation.content.room.canvas.theme.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.CanvasThemeItemImpl_ResponseAdapter
import com.nordavan.callin.mutation.content.room.canvas.theme.CreateCanvasThemeMutation

object CreateCanvasThemeMutation_ResponseAdapter {
  object CreateCanvasTheme : Adapter<CreateCanvasThemeMutation.CreateCanvasTheme> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCanvasThemeMutation.CreateCanvasTheme {
      var __typename: String? = null
      // selectName returns 0 for __typename and -1 once the object is exhausted, so the loop ends
      // at the closing brace; a repeated key keeps the last value.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The fragment fields are read again from the start of the same object
      reader.rewind()
      val fragments = CreateCanvasTheme.Fragments.fromJson(reader, customScalarAdapters)

      // The !! throws if the object had no __typename, so a malformed entry fails here instead of
      // producing a partial theme.
      return CreateCanvasThemeMutation.CreateCanvasTheme(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateCanvasThemeMutation.CreateCanvasTheme
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the object the caller already opened, so they
      // follow __typename with no nested wrapper.
      CreateCanvasTheme.Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<CreateCanvasThemeMutation.CreateCanvasTheme.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCanvasThemeMutation.CreateCanvasTheme.Fragments {
        // Rewinding here puts the reader back at the first key wherever the caller left it, so
        // CanvasThemeItem sees every field of the object.
        reader.rewind()
        val canvasThemeItem = CanvasThemeItemImpl_ResponseAdapter.CanvasThemeItem.fromJson(reader, customScalarAdapters)
        return CreateCanvasThemeMutation.CreateCanvasTheme.Fragments(
          canvasThemeItem = canvasThemeItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: CreateCanvasThemeMutation.CreateCanvasTheme.Fragments
      ) {
        CanvasThemeItemImpl_ResponseAdapter.CanvasThemeItem.toJson(writer, customScalarAdapters, value.canvasThemeItem)
      }
    }
  }

  object Data : Adapter<CreateCanvasThemeMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCanvasThemeMutation.Data {
      var _createCanvasTheme: CreateCanvasThemeMutation.CreateCanvasTheme? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // obj(true) buffers the nested object in memory, which is what allows the later rewind
        // calls to read it a second time; a plain stream could not go back.
        _createCanvasTheme = CreateCanvasTheme.obj(true).fromJson(reader, customScalarAdapters)
      }
      return CreateCanvasThemeMutation.Data(
        createCanvasTheme = _createCanvasTheme!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateCanvasThemeMutation.Data) {
      writer.name("createCanvasTheme")
      CreateCanvasTheme.obj(true).toJson(writer, customScalarAdapters, value.createCanvasTheme)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "createCanvasTheme"
    )
  }
}
