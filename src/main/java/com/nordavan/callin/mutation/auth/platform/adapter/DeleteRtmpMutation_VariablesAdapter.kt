/*
 * Writes the id variable of DeleteRtmpMutation as a JSON string under the name id. The caller
 * supplies the surrounding variables object.
 */
package com.nordavan.callin.mutation.auth.platform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.auth.platform.DeleteRtmpMutation

object DeleteRtmpMutation_VariablesAdapter : Adapter<DeleteRtmpMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteRtmpMutation {
    // Throws on every call, because these variables are only ever written and never parsed.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteRtmpMutation) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
