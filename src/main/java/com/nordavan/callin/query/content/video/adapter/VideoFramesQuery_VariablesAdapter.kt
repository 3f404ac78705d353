/*
 * Serializes the videoFrames query's variables to JSON for sending. The required videoId and
 * interval are always written, while startSec and stopSec are written only when set. Reading
 * throws, because this adapter only handles variables going outward.
 */
package com.nordavan.callin.query.content.video.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.nordavan.callin.query.content.video.VideoFramesQuery

object VideoFramesQuery_VariablesAdapter : Adapter<VideoFramesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoFramesQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoFramesQuery) {
    writer.name("videoId")
    StringAdapter.toJson(writer, customScalarAdapters, value.videoId)
    writer.name("interval")
    IntAdapter.toJson(writer, customScalarAdapters, value.interval)
    // An Optional.Absent startSec leaves the key out entirely, while Optional.Present(null) writes
    // an explicit null through NullableDoubleAdapter. present() unwraps the Optional before
    // writing.
    if (value.startSec is Optional.Present) {
      writer.name("startSec")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.startSec)
    }
    // Follows the same rule as startSec. For example, Optional.Present(12.5) writes "stopSec":
    // 12.5, and Absent writes nothing.
    if (value.stopSec is Optional.Present) {
      writer.name("stopSec")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.stopSec)
    }
  }
}
