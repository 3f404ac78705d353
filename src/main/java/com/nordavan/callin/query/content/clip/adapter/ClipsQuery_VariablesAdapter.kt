/*
 * Writes ClipsQuery's variables in the order filter, limit, cursor. Filter and cursor are Optional
 * and skipped when Absent, and limit is a required Int.
 */
package com.nordavan.callin.query.content.clip.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.nordavan.callin.query.content.clip.ClipsQuery

object ClipsQuery_VariablesAdapter : Adapter<ClipsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClipsQuery {
    // Always throws; variables are only serialized.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClipsQuery) {
    // With filter Absent, limit 10 and cursor Present("c2"), the output is
    // "limit":10,"cursor":"c2"; a Present(null) filter would add "filter":null first.
    if (value.filter is Optional.Present) {
      writer.name("filter")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.filter)
    }
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cursor)
    }
  }
}
