/*
 * Writes CreateRoomMutation's input variable under the key input. CreateRoomInput_InputAdapter,
 * wrapped in obj(), writes the object and its braces.
 */
package com.nordavan.callin.mutation.content.room.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.content.room.CreateRoomMutation
import com.nordavan.callin.type.adapter.CreateRoomInput_InputAdapter

object CreateRoomMutation_VariablesAdapter : Adapter<CreateRoomMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateRoomMutation {
    // There is no read path for variables, so this always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateRoomMutation) {
    writer.name("input")
    CreateRoomInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
