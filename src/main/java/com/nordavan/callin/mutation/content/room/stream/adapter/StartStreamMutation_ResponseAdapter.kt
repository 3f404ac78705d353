/*
 * Converts the JSON result of the startStream mutation to and from StartStreamMutation.Data, which
 * wraps one String. fromJson loops over field names and then demands the value. toJson emits just
 * the "startStream" name and value, with the object braces left to the caller.
 */
package com.nordavan.callin.mutation.content.room.stream.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.room.stream.StartStreamMutation

public object StartStreamMutation_ResponseAdapter {
  /**
   * @return created from:
   *    StartStreamMutation.startStream
   */
  public object Data : Adapter<StartStreamMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("startStream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartStreamMutation.Data {
      var startStream: String? = null
      while(true) {
        // Only index 0, "startStream", is read; any other selectName result exits the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> startStream = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response lacking "startStream" leaves startStream null, so !! throws
      // NullPointerException here.
      return StartStreamMutation.Data(startStream!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StartStreamMutation.Data,
    ) {
      writer.name("startStream")
      StringAdapter.toJson(writer, customScalarAdapters, value.startStream)
    }
  }
}
