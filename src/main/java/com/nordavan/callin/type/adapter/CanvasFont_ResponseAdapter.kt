/*
 * Reads a CanvasFont from its JSON string through safeValueOf and writes it back out as its
 * rawValue.
 */
package com.nordavan.callin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.type.CanvasFont

public object CanvasFont_ResponseAdapter : Adapter<CanvasFont> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CanvasFont {
    val rawValue = reader.nextString()!!
    return CanvasFont.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CanvasFont,
  ) {
    // Writes rawValue rather than name, so the wire string does not have to equal the Kotlin
    // constant name.
    writer.value(value.rawValue)
  }
}
