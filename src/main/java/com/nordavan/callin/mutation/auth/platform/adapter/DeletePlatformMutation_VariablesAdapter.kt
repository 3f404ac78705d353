/*
 * Serializes DeletePlatformMutation's variables as one string field, platform. StringAdapter
 * writes it into an object that the caller has already opened.
 */
package com.nordavan.callin.mutation.auth.platform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.auth.platform.DeletePlatformMutation

object DeletePlatformMutation_VariablesAdapter : Adapter<DeletePlatformMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeletePlatformMutation {
    // Reading variables from JSON is not supported, and every call throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeletePlatformMutation) {
    writer.name("platform")
    StringAdapter.toJson(writer, customScalarAdapters, value.platform)
  }
}
