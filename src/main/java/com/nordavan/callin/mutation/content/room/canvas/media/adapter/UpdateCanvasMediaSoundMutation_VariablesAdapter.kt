/*
 * Serializes UpdateCanvasMediaSoundMutation's variables: a string "id", then an "input" object
 * whose fields UpdateCanvasMediaSoundInput_InputAdapter writes.
 */
package com.nordavan.callin.mutation.content.room.canvas.media.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.content.room.canvas.media.UpdateCanvasMediaSoundMutation
import com.nordavan.callin.type.adapter.UpdateCanvasMediaSoundInput_InputAdapter

object UpdateCanvasMediaSoundMutation_VariablesAdapter : Adapter<UpdateCanvasMediaSoundMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCanvasMediaSoundMutation {
    // fromJson is never usable: variables are only written into requests, so it throws
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCanvasMediaSoundMutation) {
    // Keys are written directly into the object the caller opened, since this method never begins
    // or ends one; each name is followed at once by its value.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("input")
    UpdateCanvasMediaSoundInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
