/*
 * Reads and writes the deleteCanvasMedia mutation's response, whose only field is a Boolean.
 * fromJson loops until selectName stops matching that one name and requires a value to have been
 * read. toJson writes the name and then the Boolean.
 */
package com.nordavan.callin.mutation.content.room.canvas.media.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.room.canvas.media.DeleteCanvasMediaMutation

object DeleteCanvasMediaMutation_ResponseAdapter {
  object Data : Adapter<DeleteCanvasMediaMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "deleteCanvasMedia"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteCanvasMediaMutation.Data {
      var deleteCanvasMedia: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> deleteCanvasMedia = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when deleteCanvasMedia was absent, so a missing
      // result is never silently read as false.
      return DeleteCanvasMediaMutation.Data(
        deleteCanvasMedia = deleteCanvasMedia!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteCanvasMediaMutation.Data,
    ) {
      writer.name("deleteCanvasMedia")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteCanvasMedia)
    }
  }
}
