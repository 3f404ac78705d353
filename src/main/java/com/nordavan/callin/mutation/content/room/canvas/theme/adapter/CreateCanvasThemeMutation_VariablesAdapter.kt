/*
 * Serializes CreateCanvasThemeMutation's variables as one "input" object, built by
 * CreateCanvasThemeInput_InputAdapter, into an object the caller has already opened.
 */
package com.nordavan.callin.mutation.content.room.canvas.theme.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.content.room.canvas.theme.CreateCanvasThemeMutation
import com.nordavan.callin.type.adapter.CreateCanvasThemeInput_InputAdapter

object CreateCanvasThemeMutation_VariablesAdapter : Adapter<CreateCanvasThemeMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCanvasThemeMutation {
    // Variables are write-only here, so this throws rather than reading anything.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCanvasThemeMutation) {
    writer.name("input")
    // obj() adds the braces around the fields the input adapter emits.
    CreateCanvasThemeInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
