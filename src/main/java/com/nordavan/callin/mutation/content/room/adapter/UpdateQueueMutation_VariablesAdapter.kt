/*
 * Turns UpdateQueueMutation's only variable into JSON under the key "input", handing the nested
 * fields to UpdateQueueInput_InputAdapter.
 */
package com.nordavan.callin.mutation.content.room.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.content.room.UpdateQueueMutation
import com.nordavan.callin.type.adapter.UpdateQueueInput_InputAdapter

object UpdateQueueMutation_VariablesAdapter : Adapter<UpdateQueueMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateQueueMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateQueueMutation) {
    writer.name("input")
    // obj() wraps the input adapter so the value is written as its own nested object, with braces
    // opened and closed around its fields.
    UpdateQueueInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
