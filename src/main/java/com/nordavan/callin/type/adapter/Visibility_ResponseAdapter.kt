/*
 * Reads and writes the Visibility enum as a bare JSON string, both for GraphQL responses and for
 * outgoing values.
 */
package com.nordavan.callin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.type.Visibility

public object Visibility_ResponseAdapter : Adapter<Visibility> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Visibility {
    // The !! fails on a null token; the string lookup itself happens in safeValueOf.
    val rawValue = reader.nextString()!!
    return Visibility.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Visibility,
  ) {
    writer.value(value.rawValue)
  }
}
