/*
 * Round-trips CanvasLayout through JSON: fromJson reads one string token and resolves it with
 * safeValueOf, and toJson emits rawValue.
 */
package com.nordavan.callin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.type.CanvasLayout

public object CanvasLayout_ResponseAdapter : Adapter<CanvasLayout> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CanvasLayout {
    // Consumes exactly one string token, leaving the reader positioned at the next value.
    val rawValue = reader.nextString()!!
    return CanvasLayout.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CanvasLayout,
  ) {
    writer.value(value.rawValue)
  }
}
