/*
 * Writes DummyLoginMutation's userId as a JSON string under the key userId. That variable is the
 * one DummyLoginMutationSelections binds to the dummyLogin argument.
 */
package com.nordavan.callin.mutation.auth.rumble.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.auth.rumble.DummyLoginMutation

object DummyLoginMutation_VariablesAdapter : Adapter<DummyLoginMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DummyLoginMutation {
    // This adapter only writes, so every read throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DummyLoginMutation) {
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
