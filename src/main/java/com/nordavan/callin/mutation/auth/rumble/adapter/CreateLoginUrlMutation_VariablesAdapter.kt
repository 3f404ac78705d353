/*
 * Serializes CreateLoginUrlMutation's input variable. It writes the key input, then lets
 * CreateLoginUrlInput_InputAdapter, wrapped in obj(), write the braces and fields of that object.
 */
package com.nordavan.callin.mutation.auth.rumble.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.auth.rumble.CreateLoginUrlMutation
import com.nordavan.callin.type.adapter.CreateLoginUrlInput_InputAdapter

object CreateLoginUrlMutation_VariablesAdapter : Adapter<CreateLoginUrlMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateLoginUrlMutation {
    // Variables are never parsed from a response, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateLoginUrlMutation) {
    writer.name("input")
    CreateLoginUrlInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
