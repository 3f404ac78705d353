/*
 * Serializes CreateCanvasMediaVideoMutation's variables as one nested "input" object written by
 * CreateCanvasMediaVideoInput_InputAdapter.
 */
package com.nordavan.callin.mutation.content.room.canvas.media.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.content.room.canvas.media.CreateCanvasMediaVideoMutation
import com.nordavan.callin.type.adapter.CreateCanvasMediaVideoInput_InputAdapter

object CreateCanvasMediaVideoMutation_VariablesAdapter : Adapter<CreateCanvasMediaVideoMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCanvasMediaVideoMutation {
    // Always throws: these variables only go into requests, so there is nothing to parse.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCanvasMediaVideoMutation) {
    writer.name("input")
    // obj() wraps the input adapter so the nested fields are enclosed in their own object, as in
    // "input": { ... }, inside the object the caller opened.
    CreateCanvasMediaVideoInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
