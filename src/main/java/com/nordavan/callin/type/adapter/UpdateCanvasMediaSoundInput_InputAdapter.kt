/*
 * Writes an UpdateCanvasMediaSoundInput into a JSON object the caller has opened, emitting name,
 * shouldLoop and isSaved in that order, and only for fields that are Present. All three use
 * nullable adapters, so Present(null) writes a JSON null while Absent omits the key. For example,
 * setting only shouldLoop = Present(true) writes the single pair "shouldLoop": true. fromJson
 * throws, so this type can be sent but never read.
 */
package com.nordavan.callin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.nordavan.callin.type.UpdateCanvasMediaSoundInput

internal object UpdateCanvasMediaSoundInput_InputAdapter : Adapter<UpdateCanvasMediaSoundInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCanvasMediaSoundInput {
    // Reading is rejected with IllegalStateException on every call.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateCanvasMediaSoundInput,
  ) {
    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.name)
    }
    if (value.shouldLoop is Optional.Present) {
      writer.name("shouldLoop")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.shouldLoop)
    }
    if (value.isSaved is Optional.Present) {
      writer.name("isSaved")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.isSaved)
    }
  }
}
