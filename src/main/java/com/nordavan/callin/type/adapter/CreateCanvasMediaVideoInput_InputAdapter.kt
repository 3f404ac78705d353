/*
 * Serializes a CreateCanvasMediaVideoInput into the same fields as the sound input, plus an
 * optional isTransparentVideo flag. Required fields are always written, the two Optional fields
 * only when present, and fromJson throws.
 */
package com.nordavan.callin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.nordavan.callin.type.CreateCanvasMediaVideoInput

object CreateCanvasMediaVideoInput_InputAdapter : Adapter<CreateCanvasMediaVideoInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCanvasMediaVideoInput {
    // Input objects travel only to the server, so parsing one here is an error.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateCanvasMediaVideoInput) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("mediaId")
    StringAdapter.toJson(writer, customScalarAdapters, value.mediaId)

    writer.name("shouldLoop")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldLoop)

    // An Absent roomId is left out of the JSON, while Present(null) writes "roomId":null, which
    // GraphQL treats as a different request.
    if (value.roomId is Optional.Present) {
      writer.name("roomId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.roomId)
    }

    writer.name("isSaved")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isSaved)

    // NullableBooleanAdapter accepts Present(null); for example, Present(true) writes
    // "isTransparentVideo":true, and Absent writes nothing.
    if (value.isTransparentVideo is Optional.Present) {
      writer.name("isTransparentVideo")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isTransparentVideo)
    }
  }
}
