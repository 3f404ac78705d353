/*
 * Converts the JSON result of the stopStream mutation to and from StopStreamMutation.Data, holding
 * a single Boolean. Reading loops until the name stops matching and then insists the value was
 * found. Writing emits one name/value pair inside an object the caller opens.
 */
package com.nordavan.callin.mutation.content.room.stream.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.room.stream.StopStreamMutation

public object StopStreamMutation_ResponseAdapter {
  /**
   * @return created from:
   *    StopStreamMutation.stopStream
   */
  public object Data : Adapter<StopStreamMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("stopStream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StopStreamMutation.Data {
      var stopStream: Boolean? = null
      while(true) {
        // Case 0 matches "stopStream", the only entry in RESPONSE_NAMES; everything else breaks
        // the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> stopStream = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing "stopStream" field leaves null here, and !! then throws NullPointerException.
      return StopStreamMutation.Data(stopStream!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StopStreamMutation.Data,
    ) {
      writer.name("stopStream")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.stopStream)
    }
  }
}
