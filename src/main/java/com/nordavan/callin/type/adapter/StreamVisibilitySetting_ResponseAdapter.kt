/*
 * Adapts the StreamVisibilitySetting enum to GraphQL JSON. It reads the string form on the way in
 * and writes rawValue on the way out.
 */
package com.nordavan.callin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.type.StreamVisibilitySetting

public object StreamVisibilitySetting_ResponseAdapter : Adapter<StreamVisibilitySetting> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamVisibilitySetting {
    // The !! rejects a null token with NullPointerException. Picking the matching constant is
    // delegated to safeValueOf.
    val rawValue = reader.nextString()!!
    return StreamVisibilitySetting.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StreamVisibilitySetting,
  ) {
    writer.value(value.rawValue)
  }
}
