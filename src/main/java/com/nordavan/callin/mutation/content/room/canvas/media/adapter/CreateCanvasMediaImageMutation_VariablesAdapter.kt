/*
 * Serializes CreateCanvasMediaImageMutation's variables as a single "input" object whose fields
 * come from CreateCanvasMediaImageInput_InputAdapter; the sound and video create adapters follow
 * the same pattern.
 */
package com.nordavan.callin.mutation.content.room.canvas.media.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.content.room.canvas.media.CreateCanvasMediaImageMutation
import com.nordavan.callin.type.adapter.CreateCanvasMediaImageInput_InputAdapter

object CreateCanvasMediaImageMutation_VariablesAdapter : Adapter<CreateCanvasMediaImageMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCanvasMediaImageMutation {
    // fromJson always throws IllegalStateException, since variables are written into requests and
    // never read from responses.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCanvasMediaImageMutation) {
    writer.name("input")
    // obj() makes the nested adapter emit its own braces around the input fields.
    CreateCanvasMediaImageInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
