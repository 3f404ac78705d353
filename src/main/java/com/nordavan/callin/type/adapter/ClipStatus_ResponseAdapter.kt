/*
 * Translates ClipStatus between a JSON string and an enum constant, using safeValueOf on read and
 * rawValue on write.
 */
package com.nordavan.callin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.type.ClipStatus

public object ClipStatus_ResponseAdapter : Adapter<ClipStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClipStatus {
    val rawValue = reader.nextString()!!
    // Resolving the string is left wholly to ClipStatus.safeValueOf, so changes to the enum need
    // no edit here.
    return ClipStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ClipStatus,
  ) {
    writer.value(value.rawValue)
  }
}
