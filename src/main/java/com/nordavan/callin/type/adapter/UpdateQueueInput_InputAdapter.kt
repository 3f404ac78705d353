/*
 * Serialises an UpdateQueueInput for an outgoing GraphQL operation, writing roomId as a string and
 * then isOpen as a boolean.
 */
package com.nordavan.callin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.type.UpdateQueueInput

object UpdateQueueInput_InputAdapter : Adapter<UpdateQueueInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateQueueInput {
    // No reading path exists for input types, so any call fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateQueueInput) {
    // Both fields are required, so they are written on every call, in this fixed order, into an
    // object that is already open.
    writer.name("roomId")
    StringAdapter.toJson(writer, customScalarAdapters, value.roomId)

    writer.name("isOpen")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isOpen)
  }
}
