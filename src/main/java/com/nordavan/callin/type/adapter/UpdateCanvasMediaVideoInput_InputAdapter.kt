/*
 * Writes an UpdateCanvasMediaVideoInput into a JSON object that the caller has already opened, as
 * name/value pairs for name, shouldLoop, isSaved and isTransparentVideo in that order. A key is
 * written only when its Optional is Present. Present(null) writes an explicit null, and Absent
 * leaves the key out. For example, isSaved = Present(false) with every other field Absent writes
 * just "isSaved": false. fromJson throws, so this adapter is for writing only.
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
import com.nordavan.callin.type.UpdateCanvasMediaVideoInput

internal object UpdateCanvasMediaVideoInput_InputAdapter : Adapter<UpdateCanvasMediaVideoInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCanvasMediaVideoInput {
    // Any read attempt fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateCanvasMediaVideoInput,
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
    if (value.isTransparentVideo is Optional.Present) {
      writer.name("isTransparentVideo")
      // isTransparentVideo is the final key and follows the same Present check as the others.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.isTransparentVideo)
    }
  }
}
