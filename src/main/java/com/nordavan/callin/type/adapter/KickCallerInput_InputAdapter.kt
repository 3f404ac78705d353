/*
 * Writes a KickCallerInput into an outgoing GraphQL operation as two required string fields,
 * roomId then callerId.
 */
package com.nordavan.callin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.type.KickCallerInput

object KickCallerInput_InputAdapter : Adapter<KickCallerInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KickCallerInput {
    // Only serialisation is meaningful for an input type, so every read attempt fails with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits names and values only; the enclosing object must already be open on the writer.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: KickCallerInput) {
    writer.name("roomId")
    StringAdapter.toJson(writer, customScalarAdapters, value.roomId)

    writer.name("callerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.callerId)
  }
}
