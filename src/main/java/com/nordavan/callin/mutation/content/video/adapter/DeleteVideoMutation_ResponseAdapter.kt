/*
 * Converts the JSON reply of the DeleteVideo mutation to and from DeleteVideoMutation.Data, whose
 * only field is the deleteVideo Boolean.
 */
package com.nordavan.callin.mutation.content.video.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.video.DeleteVideoMutation

object DeleteVideoMutation_ResponseAdapter {
  object Data : Adapter<DeleteVideoMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteVideoMutation.Data {
      var _deleteVideo: Boolean? = null
      while (true) {
        // selectName gives the index of the next field in RESPONSE_NAMES, so 0 means deleteVideo,
        // and any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteVideo = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the reply had no deleteVideo field, the !! throws instead of returning a Data.
      return DeleteVideoMutation.Data(
        deleteVideo = _deleteVideo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteVideoMutation.Data
    ) {
      // Writes only the name and value, so the writer must already be inside an object.
      writer.name("deleteVideo")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteVideo)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "deleteVideo"
    )
  }
}
