/*
 * Turns UpdateCanvasMediaVideoMutation's variables into JSON as a string "id" and a nested "input"
 * object from UpdateCanvasMediaVideoInput_InputAdapter, in that order.
 */
package com.nordavan.callin.mutation.content.room.canvas.media.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.content.room.canvas.media.UpdateCanvasMediaVideoMutation
import com.nordavan.callin.type.adapter.UpdateCanvasMediaVideoInput_InputAdapter

object UpdateCanvasMediaVideoMutation_VariablesAdapter : Adapter<UpdateCanvasMediaVideoMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCanvasMediaVideoMutation {
    // Throws unconditionally, keeping this adapter write-only.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCanvasMediaVideoMutation) {
    writer.name("id")
    // StringAdapter accepts only a non-null String, so for an id of "v1" the output is "id": "v1".
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("input")
    // obj() opens and closes the nested object around the fields the input adapter writes.
    UpdateCanvasMediaVideoInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
