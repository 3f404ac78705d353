/*
 * Writes MoveCallerUpMutation's single "input" variable as a nested JSON object through
 * MoveCallerUpInput_InputAdapter, and refuses to decode it.
 */
package com.nordavan.callin.mutation.content.room.caller.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.content.room.caller.MoveCallerUpMutation
import com.nordavan.callin.type.adapter.MoveCallerUpInput_InputAdapter

object MoveCallerUpMutation_VariablesAdapter : Adapter<MoveCallerUpMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MoveCallerUpMutation {
    // Thrown unconditionally, so this adapter can only serialize, never parse.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MoveCallerUpMutation) {
    writer.name("input")
    // obj() adds the opening and closing braces around the fields that
    // MoveCallerUpInput_InputAdapter writes, giving "input": { ... }.
    MoveCallerUpInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
