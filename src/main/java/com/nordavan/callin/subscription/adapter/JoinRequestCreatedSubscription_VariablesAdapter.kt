/*
 * Turns the roomId variable of JoinRequestCreatedSubscription into a single JSON string field, and
 * rejects any attempt to read variables back.
 */
package com.nordavan.callin.subscription.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.subscription.JoinRequestCreatedSubscription

object JoinRequestCreatedSubscription_VariablesAdapter : Adapter<JoinRequestCreatedSubscription> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JoinRequestCreatedSubscription {
    // Every call throws, because this adapter exists only for writing outgoing variables.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JoinRequestCreatedSubscription) {
    // Written unconditionally, since roomId cannot be absent.
    writer.name("roomId")
    StringAdapter.toJson(writer, customScalarAdapters, value.roomId)
  }
}
