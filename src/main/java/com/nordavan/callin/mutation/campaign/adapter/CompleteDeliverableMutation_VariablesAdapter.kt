/*
 * Writes CompleteDeliverableMutation's id under the key id as a JSON string. It adds no braces,
 * because the caller has already opened the variables object.
 */
package com.nordavan.callin.mutation.campaign.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.campaign.CompleteDeliverableMutation

object CompleteDeliverableMutation_VariablesAdapter : Adapter<CompleteDeliverableMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompleteDeliverableMutation {
    // Reading variables is rejected outright, and this method always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompleteDeliverableMutation) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
