/*
 * Writes CreateSessionMutation's one input variable under the key input.
 * CreateSessionInput_InputAdapter writes the body, and obj() adds the enclosing braces.
 */
package com.nordavan.callin.mutation.auth.rumble.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.auth.rumble.CreateSessionMutation
import com.nordavan.callin.type.adapter.CreateSessionInput_InputAdapter

object CreateSessionMutation_VariablesAdapter : Adapter<CreateSessionMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSessionMutation {
    // Reading is refused with IllegalStateException on every call, since variables are only ever
    // written.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateSessionMutation) {
    writer.name("input")
    CreateSessionInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
