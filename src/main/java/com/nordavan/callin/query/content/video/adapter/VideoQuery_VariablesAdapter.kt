/*
 * Writes the videoId variable of a VideoQuery as one JSON field for the outgoing request; parsing
 * the variables back always throws.
 */
package com.nordavan.callin.query.content.video.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.query.content.video.VideoQuery

object VideoQuery_VariablesAdapter : Adapter<VideoQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoQuery) {
    // videoId is not optional, so its name and value are written on every call, with StringAdapter
    // emitting a JSON string.
    writer.name("videoId")
    StringAdapter.toJson(writer, customScalarAdapters, value.videoId)
  }
}
