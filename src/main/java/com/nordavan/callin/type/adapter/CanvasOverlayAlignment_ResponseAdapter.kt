/*
 * Encodes and decodes CanvasOverlayAlignment as a bare JSON string, handing the string-to-constant
 * lookup to safeValueOf.
 */
package com.nordavan.callin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.type.CanvasOverlayAlignment

public object CanvasOverlayAlignment_ResponseAdapter : Adapter<CanvasOverlayAlignment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CanvasOverlayAlignment {
    val rawValue = reader.nextString()!!
    return CanvasOverlayAlignment.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CanvasOverlayAlignment,
  ) {
    // Emits a scalar string, not an object, so the same adapter serves any field or list element
    // typed CanvasOverlayAlignment.
    writer.value(value.rawValue)
  }
}
