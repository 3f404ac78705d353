/*
 * Turns UpdateCanvasTextMutation's variables into JSON: a string "id" followed by an "input"
 * object whose fields UpdateCanvasTextInput_InputAdapter writes.
 */
package com.nordavan.callin.mutation.content.room.canvas.text.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.content.room.canvas.text.UpdateCanvasTextMutation
import com.nordavan.callin.type.adapter.UpdateCanvasTextInput_InputAdapter

object UpdateCanvasTextMutation_VariablesAdapter : Adapter<UpdateCanvasTextMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCanvasTextMutation {
    // fromJson is never valid for variables and always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCanvasTextMutation) {
    writer.name("id")
    // StringAdapter needs a non-null String, so there is no null path for id.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("input")
    // obj() encloses the nested input fields in their own object inside the caller's object.
    UpdateCanvasTextInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
