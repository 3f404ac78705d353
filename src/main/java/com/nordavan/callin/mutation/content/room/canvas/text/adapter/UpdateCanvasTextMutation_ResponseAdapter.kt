/*
 * Turns the JSON result of the updateCanvasText mutation into UpdateCanvasTextMutation.Data and
 * back. Data reads the single updateCanvasText field and passes its object to the UpdateCanvasText
 * adapter, wrapped by obj(true) so the object is buffered and can be read more than once.
 * UpdateCanvasText first picks out __typename, then rewinds and lets the private Fragments adapter
 * read the same object again through the CanvasTextItem fragment adapter. Writing keeps the same
 * order: __typename first, then the fragment's fields in the same JSON object.
 */
package com.nordavan.callin.mutation.content.room.canvas.text.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.CanvasTextItemImpl_ResponseAdapter
import com.nordavan.callin.mutation.content.room.canvas.text.UpdateCanvasTextMutation

public object UpdateCanvasTextMutation_ResponseAdapter {
  /**
   * @link [com.nordavan.callin.mutation.content.room.canvas.text.UpdateCanvasTextMutation.Data]
   */
  public object Data : Adapter<UpdateCanvasTextMutation.Data> {
    /**
     * Names the reader matches against; selectName returns a position in this list, so index 0
     * stands for updateCanvasText.
     */
    public val RESPONSE_NAMES: List<String> = listOf("updateCanvasText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateCanvasTextMutation.Data {
      var _updateCanvasText: UpdateCanvasTextMutation.UpdateCanvasText? = null
      // Reads names until selectName gives anything other than 0, so only the updateCanvasText
      // value is kept and any other result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateCanvasText =
              UpdateCanvasText.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response had no updateCanvasText field, the variable is still null here and !!
      // throws a NullPointerException instead of building Data with a missing value.
      return UpdateCanvasTextMutation.Data(
        updateCanvasText = _updateCanvasText!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateCanvasTextMutation.Data,
    ) {
      writer.name("updateCanvasText")
      // obj(true) opens and closes the JSON object around what UpdateCanvasText.toJson writes,
      // since that method writes no braces of its own.
      UpdateCanvasText.obj(true).toJson(writer, customScalarAdapters, value.updateCanvasText)
    }
  }

  /**
   * @link
   * [com.nordavan.callin.mutation.content.room.canvas.text.UpdateCanvasTextMutation.UpdateCanvasText]
   */
  public object UpdateCanvasText : Adapter<UpdateCanvasTextMutation.UpdateCanvasText> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateCanvasTextMutation.UpdateCanvasText {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the start of the buffered object, so the fragment adapter sees
      // every field, including those the loop above passed over.
      reader.rewind()
      val _fragments_canvasTextItem =
          Fragments.fromJson(reader, customScalarAdapters)

      return UpdateCanvasTextMutation.UpdateCanvasText(
        __typename = __typename!!,
        fragments = _fragments_canvasTextItem
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateCanvasTextMutation.UpdateCanvasText,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename inside the same object, so the output is one flat
      // object rather than a nested one.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments :
        Adapter<UpdateCanvasTextMutation.UpdateCanvasText.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          UpdateCanvasTextMutation.UpdateCanvasText.Fragments {
        // Rewinds again so this adapter starts at the first field whatever position the caller
        // left the reader in.
        reader.rewind()
        val canvasTextItem =
            CanvasTextItemImpl_ResponseAdapter.CanvasTextItem.fromJson(reader, customScalarAdapters)

        return UpdateCanvasTextMutation.UpdateCanvasText.Fragments(
          canvasTextItem = canvasTextItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateCanvasTextMutation.UpdateCanvasText.Fragments,
      ) {
        CanvasTextItemImpl_ResponseAdapter.CanvasTextItem.toJson(writer, customScalarAdapters,
            value.canvasTextItem)
      }
    }
  }
}
