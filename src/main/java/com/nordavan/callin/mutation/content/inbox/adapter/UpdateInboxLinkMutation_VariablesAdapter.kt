/*
 * Writes UpdateInboxLinkMutation's single input variable. After the key input,
 * UpdateInboxLinkInput_InputAdapter writes the fields, and the obj() wrapper supplies the braces
 * around them.
 */
package com.nordavan.callin.mutation.content.inbox.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.content.inbox.UpdateInboxLinkMutation
import com.nordavan.callin.type.adapter.UpdateInboxLinkInput_InputAdapter

object UpdateInboxLinkMutation_VariablesAdapter : Adapter<UpdateInboxLinkMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateInboxLinkMutation {
    // Variables travel only outward, so parsing them always fails here.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateInboxLinkMutation) {
    writer.name("input")
    UpdateInboxLinkInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
