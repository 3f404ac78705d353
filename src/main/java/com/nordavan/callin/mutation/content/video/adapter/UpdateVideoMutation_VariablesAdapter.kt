/*
 * Serializes UpdateVideoMutation's variables, writing the video id as a string and the update
 * input as a nested object; the reverse direction throws.
 */
package com.nordavan.callin.mutation.content.video.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.content.video.UpdateVideoMutation
import com.nordavan.callin.type.adapter.UpdateVideoInput_InputAdapter

object UpdateVideoMutation_VariablesAdapter : Adapter<UpdateVideoMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateVideoMutation {
    // Variables are sent, never received, so reading them is an error.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateVideoMutation) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("input")
    // Wrapping with obj() gives the input adapter its own object scope, so its fields land inside
    // "input" and not beside "id".
    UpdateVideoInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
