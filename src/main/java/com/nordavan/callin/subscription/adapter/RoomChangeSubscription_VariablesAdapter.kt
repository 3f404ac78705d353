/*
 * Writes RoomChangeSubscription's lone roomId variable into the outgoing JSON object; the decoding
 * direction throws.
 */
package com.nordavan.callin.subscription.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.subscription.RoomChangeSubscription

object RoomChangeSubscription_VariablesAdapter : Adapter<RoomChangeSubscription> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RoomChangeSubscription {
    // Always throws, because this adapter only handles the write direction.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RoomChangeSubscription) {
    // roomId is a required String, so it is written on every call.
    writer.name("roomId")
    StringAdapter.toJson(writer, customScalarAdapters, value.roomId)
  }
}
