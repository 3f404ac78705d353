/*
 * Converts a CallerChangeAction to and from its JSON string, writing rawValue out and reading
 * through safeValueOf.
 */
package com.nordavan.callin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.type.CallerChangeAction

public object CallerChangeAction_ResponseAdapter : Adapter<CallerChangeAction> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CallerChangeAction {
    // The !! asserts that a string was read; turning it into a constant is left entirely to
    // CallerChangeAction.safeValueOf.
    val rawValue = reader.nextString()!!
    return CallerChangeAction.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CallerChangeAction,
  ) {
    writer.value(value.rawValue)
  }
}
