/*
 * Writes the single redirectURI field of CreateLoginUrlInput as a JSON string; decoding is
 * unsupported and throws.
 */
package com.nordavan.callin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.type.CreateLoginUrlInput

object CreateLoginUrlInput_InputAdapter : Adapter<CreateLoginUrlInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateLoginUrlInput {
    // Any call here is a misuse, because input types are never decoded from responses.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateLoginUrlInput) {
    // The key keeps its exact capitalization, "redirectURI", because JSON keys are matched
    // case-sensitively.
    writer.name("redirectURI")
    StringAdapter.toJson(writer, customScalarAdapters, value.redirectURI)
  }
}
