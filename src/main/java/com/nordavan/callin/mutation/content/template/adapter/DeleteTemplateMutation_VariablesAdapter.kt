/*
 * Writes DeleteTemplateMutation's id variable as a JSON string and rejects parsing variables.
 */
package com.nordavan.callin.mutation.content.template.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.template.DeleteTemplateMutation

object DeleteTemplateMutation_VariablesAdapter : Adapter<DeleteTemplateMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteTemplateMutation {
    // Variables never come back from the server, so this path always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteTemplateMutation) {
    // For id "t1" this writes "id":"t1" into the object the caller has open.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
