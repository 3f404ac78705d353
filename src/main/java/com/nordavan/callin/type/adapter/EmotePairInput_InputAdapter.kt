/*
 * Serialises an EmotePairInput for an outgoing GraphQL operation by writing name and then file as
 * non-null strings.
 */
package com.nordavan.callin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.type.EmotePairInput

object EmotePairInput_InputAdapter : Adapter<EmotePairInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmotePairInput {
    // Input types are write-only here, so any call to read one throws IllegalStateException
    // unconditionally.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * No braces are written, so this must run inside an object the caller has already opened.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: EmotePairInput) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("file")
    StringAdapter.toJson(writer, customScalarAdapters, value.file)
  }
}
