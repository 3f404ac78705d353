/*
 * Maps the createCanvasText mutation result between JSON and the generated Kotlin classes. Data
 * takes the single top-level field and hands its object, buffered by obj(true), to
 * CreateCanvasText. That adapter keeps only __typename, rewinds, and lets Fragments read the whole
 * object again as a CanvasTextItem; toJson writes both parts into the one object the wrapper
 * opens.
 */
package com.nordavan.callin.mutation.content.room.canvas.text.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.CanvasTextItemImpl_ResponseAdapter
import com.nordavan.callin.mutation.content.room.canvas.text.CreateCanvasTextMutation

object CreateCanvasTextMutation_ResponseAdapter {

  /**
   * The data object's braces are handled by the caller, so this adapter only reads and writes the
   * field inside it.
   */
  object Data : Adapter<CreateCanvasTextMutation.Data> {
    val RESPONSE_NAMES = listOf("createCanvasText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCanvasTextMutation.Data {
      var _createCanvasText: CreateCanvasTextMutation.CreateCanvasText? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering the nested object is required here: the CreateCanvasText adapter reads it
          // twice by rewinding.
          0 -> _createCanvasText = CreateCanvasText.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If createCanvasText was absent, the variable stays null and !! throws, so no Data is
      // built.
      return CreateCanvasTextMutation.Data(
        createCanvasText = _createCanvasText!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCanvasTextMutation.Data) {
      writer.name("createCanvasText")
      CreateCanvasText.obj(true).toJson(writer, customScalarAdapters, value.createCanvasText)
    }
  }

  object CreateCanvasText : Adapter<CreateCanvasTextMutation.CreateCanvasText> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCanvasTextMutation.CreateCanvasText {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The typename is read first, and the rest of the object is left for the second pass
          // through the buffered reader.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fragment fields live in the same object, so read it again from the start
      reader.rewind()
      val fragments_ = Fragments.fromJson(reader, customScalarAdapters)
      // The null check comes after the fragment parse, so a missing __typename throws only after
      // the CanvasTextItem fields were read.
      val __typename_ = __typename!!
      return CreateCanvasTextMutation.CreateCanvasText(
        __typename = __typename_,
        fragments = fragments_
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCanvasTextMutation.CreateCanvasText) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter adds its fields to the open object without a field name of its own,
      // which mirrors the flat layout fromJson expects.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<CreateCanvasTextMutation.CreateCanvasText.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCanvasTextMutation.CreateCanvasText.Fragments {
        // The reader is rewound even if the caller already did so, so this adapter never depends
        // on the reader's position.
        reader.rewind()
        val canvasTextItem = CanvasTextItemImpl_ResponseAdapter.CanvasTextItem.fromJson(reader, customScalarAdapters)

        return CreateCanvasTextMutation.CreateCanvasText.Fragments(
          canvasTextItem = canvasTextItem
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCanvasTextMutation.CreateCanvasText.Fragments) {
        CanvasTextItemImpl_ResponseAdapter.CanvasTextItem.toJson(writer, customScalarAdapters, value.canvasTextItem)
      }
    }
  }
}
