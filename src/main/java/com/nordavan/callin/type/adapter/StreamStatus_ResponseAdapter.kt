/*
 * Reads and writes the StreamStatus enum as a GraphQL string, parsing through safeValueOf and
 * emitting the raw value.
 */
package com.nordavan.callin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.type.StreamStatus

public object StreamStatus_ResponseAdapter : Adapter<StreamStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamStatus {
    // A null from the reader fails fast at !! with a NullPointerException, before any enum lookup.
    val rawValue = reader.nextString()!!
    return StreamStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StreamStatus,
  ) {
    // Writes a bare string value rather than an object, so it fits any value position the caller
    // has prepared.
    writer.value(value.getRawValue())
  }
}
