/*
 * Serializes CreateCanvasTextMutation's single variable as an "input" object whose fields come
 * from CreateCanvasTextInput_InputAdapter.
 */
package com.nordavan.callin.mutation.content.room.canvas.text.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.content.room.canvas.text.CreateCanvasTextMutation
import com.nordavan.callin.type.adapter.CreateCanvasTextInput_InputAdapter

object CreateCanvasTextMutation_VariablesAdapter : Adapter<CreateCanvasTextMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCanvasTextMutation {
    // Variables only go out in requests, so fromJson throws instead of parsing.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCanvasTextMutation) {
    writer.name("input")
    // obj() makes the nested adapter write the surrounding braces, giving "input": { ... }.
    CreateCanvasTextInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
