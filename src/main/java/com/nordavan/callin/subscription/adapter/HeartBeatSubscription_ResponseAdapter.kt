/*
 * Reads and writes the heartbeat subscription payload, a single Boolean under the key heartbeat.
 */
@file:Suppress("unused", "RemoveRedundantQualifierName")

package com.nordavan.callin.subscription.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.subscription.HeartBeatSubscription

internal object HeartBeatSubscription_ResponseAdapter {

  object Data : Adapter<HeartBeatSubscription.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "heartbeat"
    )

    /**
     * The loop stops once selectName returns anything but 0. If heartbeat never appears, the !! in
     * the return throws NullPointerException, so every payload must carry the flag.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeartBeatSubscription.Data {
      var _heartbeat: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _heartbeat = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return HeartBeatSubscription.Data(
        heartbeat = _heartbeat!!
      )
    }

    /**
     * Writes only the name and value. Opening and closing the enclosing JSON object is left to
     * whoever calls this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: HeartBeatSubscription.Data) {
      writer.name("heartbeat")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.heartbeat)
    }
  }
}
