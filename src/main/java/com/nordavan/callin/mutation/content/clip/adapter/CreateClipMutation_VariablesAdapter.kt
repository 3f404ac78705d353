/*
 * Writes CreateClipMutation's input variable. The key input comes first, then
 * CreateClipInput_InputAdapter writes the body and obj() adds the surrounding braces.
 */
package com.nordavan.callin.mutation.content.clip.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.content.clip.CreateClipMutation
import com.nordavan.callin.type.adapter.CreateClipInput_InputAdapter

object CreateClipMutation_VariablesAdapter : Adapter<CreateClipMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateClipMutation {
    // Throws on every call, since variables are written out and never read back.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateClipMutation) {
    writer.name("input")
    CreateClipInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
