/*
 * Serializes UpdateCanvasThemeMutation's variables as a string "id" followed by an "input" object
 * written by UpdateCanvasThemeInput_InputAdapter; reading them back is not supported.
 */
package com.nordavan.callin.mutation.content.room.canvas.theme.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.content.room.canvas.theme.UpdateCanvasThemeMutation
import com.nordavan.callin.type.adapter.UpdateCanvasThemeInput_InputAdapter

object UpdateCanvasThemeMutation_VariablesAdapter : Adapter<UpdateCanvasThemeMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCanvasThemeMutation {
    // Throws on every call, so the adapter only writes.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCanvasThemeMutation) {
    writer.name("id")
    // Both keys go into the object opened by the caller, since this method never begins or ends
    // one.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("input")
    UpdateCanvasThemeInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
