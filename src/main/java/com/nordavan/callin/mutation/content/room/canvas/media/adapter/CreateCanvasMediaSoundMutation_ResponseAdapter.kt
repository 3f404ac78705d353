/*
 * Turns the JSON result of the createCanvasMediaSound mutation into its Kotlin model and writes it
 * back. Data holds the one top-level field and delegates it to CreateCanvasMediaSound. That
 * adapter reads __typename, rewinds, and hands the whole object to the canvas media item fragment
 * adapter. Parsing and writing both depend on Data wrapping the nested adapter with obj(true),
 * which buffers and opens the nested object.
 */
package com.nordavan.callin.mutation.content.room.canvas.media.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.CanvasMediaItemImpl_ResponseAdapter
import com.nordavan.callin.mutation.content.room.canvas.media.CreateCanvasMediaSoundMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object CreateCanvasMediaSoundMutation_ResponseAdapter {

  /**
   * Create a sound canvas item
   */
  object CreateCanvasMediaSound : com.apollographql.apollo3.api.Adapter<CreateCanvasMediaSoundMutation.CreateCanvasMediaSound> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The object is read twice. First a loop keeps __typename and stops on any other selectName
     * result. Then a rewind lets the fragment adapter parse the full object from its first field.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCanvasMediaSoundMutation.CreateCanvasMediaSound {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      // Both parts must be present, and a missing __typename makes the !! throw.
      return CreateCanvasMediaSoundMutation.CreateCanvasMediaSound(
          __typename = __typename!!,
          fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCanvasMediaSoundMutation.CreateCanvasMediaSound) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The obj wrapper has already opened the object, so the fragment's fields land in that same
      // object after __typename. This matches the flat shape fromJson expects.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : com.apollographql.apollo3.api.Adapter<CreateCanvasMediaSoundMutation.CreateCanvasMediaSound.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCanvasMediaSoundMutation.CreateCanvasMediaSound.Fragments {
        reader.rewind()
        val canvasMediaItem = CanvasMediaItemImpl_ResponseAdapter.CanvasMediaItem.fromJson(reader, customScalarAdapters)
        return CreateCanvasMediaSoundMutation.CreateCanvasMediaSound.Fragments(
          canvasMediaItem = canvasMediaItem
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCanvasMediaSoundMutation.CreateCanvasMediaSound.Fragments) {
        CanvasMediaItemImpl_ResponseAdapter.CanvasMediaItem.toJson(writer, customScalarAdapters, value.canvasMediaItem)
      }
    }
  }

  object Data : com.apollographql.apollo3.api.Adapter<CreateCanvasMediaSoundMutation.Data> {
    /**
     * The single top-level field this adapter recognises. Its position 0 is what the when below
     * matches.
     */
    val RESPONSE_NAMES: List<String> = listOf("createCanvasMediaSound")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCanvasMediaSoundMutation.Data {
      var createCanvasMediaSound: CreateCanvasMediaSoundMutation.CreateCanvasMediaSound? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which is what lets
          // CreateCanvasMediaSound.fromJson rewind and replay it.
          0 -> createCanvasMediaSound = CreateCanvasMediaSound.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent createCanvasMediaSound field leads to a NullPointerException from !!.
      return CreateCanvasMediaSoundMutation.Data(
          createCanvasMediaSound = createCanvasMediaSound!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCanvasMediaSoundMutation.Data) {
      writer.name("createCanvasMediaSound")
      CreateCanvasMediaSound.obj(true).toJson(writer, customScalarAdapters, value.createCanvasMediaSound)
    }
  }
}
