/*
 * Reads and writes the deleteCanvasText mutation's data, whose only field is a Boolean. There is
 * no nested object or fragment, so the value goes straight through BooleanAdapter both ways.
 */
package com.nordavan.callin.mutation.content.room.canvas.text.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.room.canvas.text.DeleteCanvasTextMutation

object DeleteCanvasTextMutation_ResponseAdapter {

  object Data : Adapter<DeleteCanvasTextMutation.Data> {
    val RESPONSE_NAMES = listOf("deleteCanvasText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteCanvasTextMutation.Data {
      var _deleteCanvasText: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteCanvasText = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If deleteCanvasText is missing from the response, _deleteCanvasText stays null and !!
      // throws, so a result without the flag fails to parse.
      return DeleteCanvasTextMutation.Data(
        deleteCanvasText = _deleteCanvasText!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteCanvasTextMutation.Data) {
      writer.name("deleteCanvasText")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteCanvasText)
    }
  }
}
