/*
 * Writes the fields of an UpdateCanvasMediaImageInput as name/value pairs into a JSON object
 * already opened by the caller. None of the fields is required: each key appears only when its
 * Optional is Present. If every field is Absent, nothing is written and the object stays empty. A
 * Present(null) field writes an explicit null, which differs from leaving the key out. fromJson
 * throws IllegalStateException.
 */
package com.nordavan.callin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.nordavan.callin.type.UpdateCanvasMediaImageInput

internal object UpdateCanvasMediaImageInput_InputAdapter : Adapter<UpdateCanvasMediaImageInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCanvasMediaImageInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateCanvasMediaImageInput,
  ) {
    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.name)
    }
    if (value.verticalAlignment is Optional.Present) {
      writer.name("verticalAlignment")
      // The vertical and horizontal alignments both reuse CanvasOverlayAlignment_ResponseAdapter.
      // It is wrapped in nullable() so that Present(null) writes null and does not reach the inner
      // adapter.
      CanvasOverlayAlignment_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.verticalAlignment)
    }
    if (value.horizontalAlignment is Optional.Present) {
      writer.name("horizontalAlignment")
      CanvasOverlayAlignment_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.horizontalAlignment)
    }
    if (value.durationSec is Optional.Present) {
      writer.name("durationSec")
      // durationSec is a nullable Double. For example, Present(2.5) writes "durationSec": 2.5, and
      // Present(null) writes null.
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters,
          value.durationSec)
    }
    if (value.isSaved is Optional.Present) {
      writer.name("isSaved")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.isSaved)
    }
  }
}
