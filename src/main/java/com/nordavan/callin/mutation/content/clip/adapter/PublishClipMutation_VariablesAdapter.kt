/*
 * Serializes PublishClipMutation's clipId as a string under the key clipId, inside a variables
 * object that the caller has opened.
 */
package com.nordavan.callin.mutation.content.clip.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.clip.PublishClipMutation

object PublishClipMutation_VariablesAdapter : Adapter<PublishClipMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublishClipMutation {
    // Reading is not supported, and every call throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublishClipMutation) {
    writer.name("clipId")
    StringAdapter.toJson(writer, customScalarAdapters, value.clipId)
  }
}
