/*
 * Serializes the roomId variable of StreamEventsSubscription as a single JSON string field and
 * refuses decoding.
 */
package com.nordavan.callin.subscription.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.subscription.StreamEventsSubscription

object StreamEventsSubscription_VariablesAdapter : Adapter<StreamEventsSubscription> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamEventsSubscription {
    // Throws on every call, since the variables are never read back from JSON.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StreamEventsSubscription) {
    // Always written, because roomId has no Optional wrapper.
    writer.name("roomId")
    StringAdapter.toJson(writer, customScalarAdapters, value.roomId)
  }
}
