/*
 * Serializes InboxQuery's variables, writing the optional filter and cursor only when present and
 * the required integer limit last.
 */
package com.nordavan.callin.query.content.inbox.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.nordavan.callin.query.content.inbox.InboxQuery

object InboxQuery_VariablesAdapter : Adapter<InboxQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InboxQuery {
    // Variables are write-only here, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InboxQuery) {
    // Each Optional field is written only for Optional.Present; Present(null) sends an explicit
    // null, and Absent sends no key at all.
    if (value.filter is Optional.Present) {
      writer.name("filter")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.filter)
    }
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cursor)
    }
    // limit is always written; with both optionals Absent and limit 25 the object holds only
    // "limit":25.
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
  }
}
