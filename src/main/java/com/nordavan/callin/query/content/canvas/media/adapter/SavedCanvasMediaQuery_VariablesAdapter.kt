/*
 * Writes SavedCanvasMediaQuery's paging variables: a required integer limit and an optional cursor
 * that is left out unless it is Optional.Present.
 */
package com.nordavan.callin.query.content.canvas.media.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.nordavan.callin.query.content.canvas.media.SavedCanvasMediaQuery

object SavedCanvasMediaQuery_VariablesAdapter : Adapter<SavedCanvasMediaQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedCanvasMediaQuery {
    // Variables are never parsed from JSON, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavedCanvasMediaQuery) {
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
    // For limit 20 and cursor Absent the only entry is "limit":20; with cursor Present("c1") the
    // entries become "limit":20,"cursor":"c1", and Present(null) writes "cursor":null.
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cursor)
    }
  }
}
