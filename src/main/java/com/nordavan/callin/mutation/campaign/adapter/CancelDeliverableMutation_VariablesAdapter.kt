/*
 * Serializes CancelDeliverableMutation's single id variable with StringAdapter. It writes only the
 * key and its value, and the enclosing object is the caller's.
 */
package com.nordavan.callin.mutation.campaign.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.campaign.CancelDeliverableMutation

object CancelDeliverableMutation_VariablesAdapter : Adapter<CancelDeliverableMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelDeliverableMutation {
    // No read path exists for variables, so any call ends in IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelDeliverableMutation) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
