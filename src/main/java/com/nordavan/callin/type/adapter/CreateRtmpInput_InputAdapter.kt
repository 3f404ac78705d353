/*
 * Writes a CreateRtmpInput as the fields of a GraphQL input object. Reading one is never
 * supported, because input types only flow from client to server.
 */
package com.nordavan.callin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.nordavan.callin.type.CreateRtmpInput

object CreateRtmpInput_InputAdapter : Adapter<CreateRtmpInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateRtmpInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * name and url always go out as plain strings, in that order, into an object the caller has
   * already opened.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateRtmpInput) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)

    // When streamKey is Absent, the key is left out altogether. Present(null) instead writes an
    // explicit JSON null, so the two cases stay distinct in the output.
    if (value.streamKey is Optional.Present) {
      writer.name("streamKey")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.streamKey)
    }
  }
}
