/*
 * Writes a CreateCanvasTextInput as GraphQL variable JSON. The content, the vertical alignment,
 * the two display flags and isSaved are always written; durationSec and roomId appear only when
 * Optional.Present, so Optional.Absent omits the key rather than sending null. Parsing it back
 * throws.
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
import com.nordavan.callin.type.CreateCanvasTextInput

object CreateCanvasTextInput_InputAdapter : Adapter<CreateCanvasTextInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCanvasTextInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateCanvasTextInput) {
    writer.name("content")
    StringAdapter.toJson(writer, customScalarAdapters, value.content)

    writer.name("verticalAlignment")
    // Text takes only a vertical alignment, written through the same response adapter as the enum.
    CanvasOverlayAlignment_ResponseAdapter.toJson(writer, customScalarAdapters, value.verticalAlignment)

    writer.name("isMarquee")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isMarquee)

    writer.name("hasBackground")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasBackground)

    if (value.durationSec is Optional.Present) {
      writer.name("durationSec")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.durationSec)
    }

    // isSaved sits between the two optional fields, so the key order depends on which optionals
    // are present: with roomId absent, isSaved is the last key.
    writer.name("isSaved")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isSaved)

    if (value.roomId is Optional.Present) {
      writer.name("roomId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.roomId)
    }
  }
}
