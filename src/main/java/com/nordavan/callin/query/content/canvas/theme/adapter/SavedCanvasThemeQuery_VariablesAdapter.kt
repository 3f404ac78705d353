/*
 * Writes SavedCanvasThemeQuery's variables: limit as a JSON number through DoubleAdapter, and
 * cursor only when it is Optional.Present.
 */
package com.nordavan.callin.query.content.canvas.theme.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.nordavan.callin.query.content.canvas.theme.SavedCanvasThemeQuery

object SavedCanvasThemeQuery_VariablesAdapter : Adapter<SavedCanvasThemeQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedCanvasThemeQuery {
    // Always throws, because variables travel only from client to server.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavedCanvasThemeQuery) {
    writer.name("limit")
    // DoubleAdapter writes limit as a Double value, unlike the Int limit of the media and text
    // canvas queries.
    DoubleAdapter.toJson(writer, customScalarAdapters, value.limit)
    // When cursor is Absent the key is skipped, so a request without a cursor carries only limit.
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cursor)
    }
  }
}
