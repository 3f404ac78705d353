/*
 * Serializes ClipQuery's single clipId variable as a JSON string into the caller's open object,
 * and rejects any attempt to read variables.
 */
package com.nordavan.callin.query.content.clip.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.query.content.clip.ClipQuery

object ClipQuery_VariablesAdapter : Adapter<ClipQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClipQuery {
    // Input variables have no read path, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClipQuery) {
    // clipId is non-null, so the key is always present.
    writer.name("clipId")
    StringAdapter.toJson(writer, customScalarAdapters, value.clipId)
  }
}
