/*
 * Writes a CreateCanvasMediaImageInput as GraphQL variable JSON, emitting the name, media id, both
 * alignments and isSaved every time, and durationSec and roomId only when they are
 * Optional.Present. Reading throws, as input objects are never parsed from responses.
 */
package com.nordavan.callin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.nordavan.callin.type.CreateCanvasMediaImageInput

object CreateCanvasMediaImageInput_InputAdapter : Adapter<CreateCanvasMediaImageInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCanvasMediaImageInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateCanvasMediaImageInput) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("mediaId")
    StringAdapter.toJson(writer, customScalarAdapters, value.mediaId)

    writer.name("verticalAlignment")
    // The alignment enum is written through its response adapter, reused here on the input side;
    // both alignment fields go through it.
    CanvasOverlayAlignment_ResponseAdapter.toJson(writer, customScalarAdapters, value.verticalAlignment)

    writer.name("horizontalAlignment")
    CanvasOverlayAlignment_ResponseAdapter.toJson(writer, customScalarAdapters, value.horizontalAlignment)

    // A Present value may itself be null and is then sent as JSON null, which differs from leaving
    // the key out; e.g. Present(2.5) writes durationSec: 2.5.
    if (value.durationSec is Optional.Present) {
      writer.name("durationSec")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.durationSec)
    }

    if (value.roomId is Optional.Present) {
      writer.name("roomId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.roomId)
    }

    // isSaved is always the last key, whichever optionals are present.
    writer.name("isSaved")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isSaved)
  }
}
