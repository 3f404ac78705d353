/*
 * Writes an UpdateCanvasTextInput as name/value pairs into a JSON object that the caller has
 * opened and will close. The keys are content, verticalAlignment, isMarquee, hasBackground,
 * durationSec and isSaved, written in that order. Each is written only when its field is
 * Optional.Present, so an input with every field Absent produces no pairs at all. Every adapter
 * used accepts null, so Present(null) always writes an explicit JSON null. fromJson throws,
 * because the type is sent as a variable and never parsed.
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
import com.nordavan.callin.type.UpdateCanvasTextInput

internal object UpdateCanvasTextInput_InputAdapter : Adapter<UpdateCanvasTextInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCanvasTextInput {
    // Calling this throws IllegalStateException, whatever the reader holds.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateCanvasTextInput,
  ) {
    if (value.content is Optional.Present) {
      writer.name("content")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.content)
    }
    if (value.verticalAlignment is Optional.Present) {
      writer.name("verticalAlignment")
      // Only a vertical alignment key is written for text, going through
      // CanvasOverlayAlignment_ResponseAdapter wrapped in nullable().
      CanvasOverlayAlignment_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.verticalAlignment)
    }
    if (value.isMarquee is Optional.Present) {
      writer.name("isMarquee")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.isMarquee)
    }
    if (value.hasBackground is Optional.Present) {
      writer.name("hasBackground")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.hasBackground)
    }
    if (value.durationSec is Optional.Present) {
      writer.name("durationSec")
      // For example, Present(4.0) writes "durationSec": 4.0.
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
