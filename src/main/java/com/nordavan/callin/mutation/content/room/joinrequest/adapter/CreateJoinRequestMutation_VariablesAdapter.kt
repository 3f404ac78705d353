/*
 * Serializes CreateJoinRequestMutation's variables as one "input" object whose fields come from
 * JoinRequestInput_InputAdapter.
 */
package com.nordavan.callin.mutation.content.room.joinrequest.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.content.room.joinrequest.CreateJoinRequestMutation
import com.nordavan.callin.type.adapter.JoinRequestInput_InputAdapter

object CreateJoinRequestMutation_VariablesAdapter : Adapter<CreateJoinRequestMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateJoinRequestMutation {
    // Always throws: variables are written into requests and never parsed.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateJoinRequestMutation) {
    writer.name("input")
    // obj() wraps the input adapter so its fields sit in their own nested object, written inside
    // the object the caller opened.
    JoinRequestInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
