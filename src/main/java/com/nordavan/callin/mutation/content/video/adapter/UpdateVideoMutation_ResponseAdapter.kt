/*
 * Reads and writes the JSON reply of the UpdateVideo mutation. Data handles the top-level
 * updateVideo field and hands the nested object to UpdateVideo, which reads title and description
 * as strings. Each fromJson loops over fields by their index in RESPONSE_NAMES and then builds the
 * result.
 */
package com.nordavan.callin.mutation.content.video.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.content.video.UpdateVideoMutation

object UpdateVideoMutation_ResponseAdapter {
  object Data : Adapter<UpdateVideoMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateVideoMutation.Data {
      var _updateVideo: UpdateVideoMutation.UpdateVideo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so that it enters and leaves the updateVideo JSON
          // object around the field reads.
          0 -> _updateVideo = UpdateVideo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateVideoMutation.Data(
        updateVideo = _updateVideo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateVideoMutation.Data
    ) {
      writer.name("updateVideo")
      // The obj() wrapper supplies the braces for the nested object, since UpdateVideo.toJson
      // writes only its two name-value pairs.
      UpdateVideo.obj().toJson(writer, customScalarAdapters, value.updateVideo)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "updateVideo"
    )
  }

  object UpdateVideo : Adapter<UpdateVideoMutation.UpdateVideo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateVideoMutation.UpdateVideo {
      var _title: String? = null
      var _description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Index 1 matches description because it is the second entry in RESPONSE_NAMES, so
          // reordering that list would swap the fields.
          1 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing title or description leaves its variable null and the !! throws, so both fields
      // must be present in the reply.
      return UpdateVideoMutation.UpdateVideo(
        title = _title!!,
        description = _description!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateVideoMutation.UpdateVideo
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "description"
    )
  }
}
