/*
 * Converts PlatformStreamStatus in both directions between its enum form and the string used in
 * GraphQL JSON.
 */
package com.nordavan.callin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.type.PlatformStreamStatus

public object PlatformStreamStatus_ResponseAdapter : Adapter<PlatformStreamStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlatformStreamStatus {
    // A JSON null makes !! throw NullPointerException. The non-null string is then handed to
    // safeValueOf to pick the constant.
    val rawValue = reader.nextString()!!
    return PlatformStreamStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlatformStreamStatus,
  ) {
    writer.value(value.rawValue)
  }
}
