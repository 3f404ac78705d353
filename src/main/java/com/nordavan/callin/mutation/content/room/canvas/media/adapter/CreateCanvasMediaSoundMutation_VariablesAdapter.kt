/*
 * Turns CreateCanvasMediaSoundMutation's variables into JSON: one key, "input", holding an object
 * produced by CreateCanvasMediaSoundInput_InputAdapter.
 */
package com.nordavan.callin.mutation.content.room.canvas.media.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.content.room.canvas.media.CreateCanvasMediaSoundMutation
import com.nordavan.callin.type.adapter.CreateCanvasMediaSoundInput_InputAdapter

object CreateCanvasMediaSoundMutation_VariablesAdapter : Adapter<CreateCanvasMediaSoundMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCanvasMediaSoundMutation {
    // Reading variables back is rejected with IllegalStateException; the adapter works in the
    // write direction only.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCanvasMediaSoundMutation) {
    // The "input" key must come before the value, and both land in an object opened by the caller,
    // since this method never begins or ends one.
    writer.name("input")
    CreateCanvasMediaSoundInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
