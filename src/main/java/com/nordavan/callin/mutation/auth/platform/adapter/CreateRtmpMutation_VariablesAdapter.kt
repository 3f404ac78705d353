/*
 * Writes CreateRtmpMutation's single input variable. toJson emits the name input and then passes
 * the object body to CreateRtmpInput_InputAdapter. The obj() wrapper adds the braces around the
 * input's fields.
 */
package com.nordavan.callin.mutation.auth.platform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.auth.platform.CreateRtmpMutation
import com.nordavan.callin.type.adapter.CreateRtmpInput_InputAdapter

object CreateRtmpMutation_VariablesAdapter : Adapter<CreateRtmpMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateRtmpMutation {
    // Variables only go out to the server, so reading them back always fails.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateRtmpMutation) {
    writer.name("input")
    CreateRtmpInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
