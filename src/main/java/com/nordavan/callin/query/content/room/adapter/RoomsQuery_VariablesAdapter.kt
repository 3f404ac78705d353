/*
 * Serializes RoomsQuery's two optional paging variables, writing each only when it is
 * Optional.Present, so the object may end up empty.
 */
package com.nordavan.callin.query.content.room.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.nordavan.callin.query.content.room.RoomsQuery

object RoomsQuery_VariablesAdapter : Adapter<RoomsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RoomsQuery {
    // Always throws; variables are only sent.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RoomsQuery) {
    // Unlike the other list queries, limit here is a nullable Int wrapped in Optional, so it can
    // be omitted or sent as an explicit null.
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
    // With both fields Absent nothing is written, leaving {} once the caller closes the object.
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cursor)
    }
  }
}
