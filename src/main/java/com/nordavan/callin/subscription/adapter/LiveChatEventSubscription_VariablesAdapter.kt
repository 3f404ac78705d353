/*
 * Serializes the roomId variable of LiveChatEventSubscription as one JSON string field; reading
 * variables back always throws.
 */
package com.nordavan.callin.subscription.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.subscription.LiveChatEventSubscription

object LiveChatEventSubscription_VariablesAdapter : Adapter<LiveChatEventSubscription> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveChatEventSubscription {
    // This is an error path, since input values are never parsed from a response.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveChatEventSubscription) {
    // The roomId key is always emitted, because the field is required.
    writer.name("roomId")
    StringAdapter.toJson(writer, customScalarAdapters, value.roomId)
  }
}
