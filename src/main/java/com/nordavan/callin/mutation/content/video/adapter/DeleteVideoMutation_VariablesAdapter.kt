/*
 * Writes DeleteVideoMutation's single variable, deleteVideoId, as a JSON string and refuses to
 * read variables.
 */
package com.nordavan.callin.mutation.content.video.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.video.DeleteVideoMutation

object DeleteVideoMutation_VariablesAdapter : Adapter<DeleteVideoMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteVideoMutation {
    // Throws unconditionally; variables have no deserialization path.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteVideoMutation) {
    // The JSON key is deleteVideoId, the same name as the Kotlin property, and it is written into
    // the caller's already open object.
    writer.name("deleteVideoId")
    StringAdapter.toJson(writer, customScalarAdapters, value.deleteVideoId)
  }
}
