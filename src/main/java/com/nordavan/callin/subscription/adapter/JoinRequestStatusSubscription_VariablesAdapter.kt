/*
 * Emits JoinRequestStatusSubscription's roomId variable as a JSON string field; calling fromJson
 * is an error.
 */
package com.nordavan.callin.subscription.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.subscription.JoinRequestStatusSubscription

object JoinRequestStatusSubscription_VariablesAdapter : Adapter<JoinRequestStatusSubscription> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JoinRequestStatusSubscription {
    // Always throws, because variables are sent to the server and never decoded on the client.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JoinRequestStatusSubscription) {
    // roomId is non-optional, so this pair is written every time.
    writer.name("roomId")
    StringAdapter.toJson(writer, customScalarAdapters, value.roomId)
  }
}
