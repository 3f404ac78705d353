/*
 * Turns a JoinRequestInput into JSON fields for a GraphQL request, writing roomId followed by
 * name.
 */
package com.nordavan.callin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.type.JoinRequestInput

object JoinRequestInput_InputAdapter : Adapter<JoinRequestInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JoinRequestInput {
    // Decoding is unsupported: input objects are not read from responses, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: JoinRequestInput) {
    // Both fields are required strings with no Optional check, so each is written on every call.
    writer.name("roomId")
    StringAdapter.toJson(writer, customScalarAdapters, value.roomId)

    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
