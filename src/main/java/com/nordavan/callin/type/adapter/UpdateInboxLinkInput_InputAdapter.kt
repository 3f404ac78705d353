/*
 * Writes an UpdateInboxLinkInput as a GraphQL input object holding one required boolean, enabled.
 */
package com.nordavan.callin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.type.UpdateInboxLinkInput

object UpdateInboxLinkInput_InputAdapter : Adapter<UpdateInboxLinkInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateInboxLinkInput {
    // The type is only sent, never received, so reading it always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateInboxLinkInput) {
    writer.name("enabled")
    // Written as a JSON boolean literal, e.g. false becomes "enabled": false rather than a string.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
  }
}
