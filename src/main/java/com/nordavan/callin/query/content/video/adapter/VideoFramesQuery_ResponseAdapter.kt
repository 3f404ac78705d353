/*
 * Converts the videoFrames query response between JSON and typed objects. Data reads the top-level
 * "videoFrames" array and hands each element to VideoFrame, which reads a required string url and
 * a required int timestamp. Writing follows the same path in reverse. The order of each
 * RESPONSE_NAMES list sets the indices that selectName returns and that the when branches in
 * fromJson match.
 */
package com.nordavan.callin.query.content.video.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.query.content.video.VideoFramesQuery

object VideoFramesQuery_ResponseAdapter {
  object VideoFrame : Adapter<VideoFramesQuery.VideoFrame> {
    /**
     * Index 0 is url and index 1 is timestamp. Reordering this list without changing the when
     * branches would put values into the wrong field.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "url",
      "timestamp",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoFramesQuery.VideoFrame {
      var url: String? = null
      var timestamp: Int? = null
      // Reads fields until selectName returns an index outside the listed branches. Key order in
      // the JSON does not matter because each branch matches by index, not by position.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> timestamp = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so a response missing url or timestamp makes !! throw
      // NullPointerException here.
      return VideoFramesQuery.VideoFrame(
        url = url!!,
        timestamp = timestamp!!
      )
    }

    /**
     * Writes only the name/value pairs; the surrounding object braces come from the obj() wrapper
     * that Data applies.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoFramesQuery.VideoFrame) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("timestamp")
      IntAdapter.toJson(writer, customScalarAdapters, value.timestamp)
    }
  }

  object Data : Adapter<VideoFramesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "videoFrames",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoFramesQuery.Data {
      var videoFrames: List<VideoFramesQuery.VideoFrame>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps each frame in JSON object handling and list() adds array handling, so
          // VideoFrame itself only deals with the fields.
          0 -> videoFrames = VideoFramesQuery_ResponseAdapter.VideoFrame.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VideoFramesQuery.Data(
        videoFrames = videoFrames!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoFramesQuery.Data) {
      writer.name("videoFrames")
      VideoFramesQuery_ResponseAdapter.VideoFrame.obj().list().toJson(writer, customScalarAdapters, value.videoFrames)
    }
  }
}
