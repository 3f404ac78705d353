/*
 * Maps the JoinRequestStatus enum to and from its GraphQL string form. It reads a raw string and
 * writes back the enum's rawValue.
 */
package com.nordavan.callin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.type.JoinRequestStatus

public object JoinRequestStatus_ResponseAdapter : Adapter<JoinRequestStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JoinRequestStatus {
    // The !! throws NullPointerException if the reader yields null, so null must be handled before
    // this adapter is reached. Conversion to the enum is left to safeValueOf.
    val rawValue = reader.nextString()!!
    return JoinRequestStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JoinRequestStatus,
  ) {
    writer.value(value.rawValue)
  }
}
