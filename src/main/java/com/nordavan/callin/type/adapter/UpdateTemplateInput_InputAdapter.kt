/*
 * Serializes an UpdateTemplateInput for sending as GraphQL input. It writes title, description and
 * visibility only when each is Optional.Present, and it rejects any attempt to read the type back.
 */
package com.nordavan.callin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.nordavan.callin.type.UpdateTemplateInput
import java.io.IOException

internal object UpdateTemplateInput_InputAdapter : Adapter<UpdateTemplateInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateTemplateInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes into an object the caller has already opened and neither begins nor ends it. If all
   * three properties are Absent, it adds nothing.
   */
  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateTemplateInput,
  ) {
    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title)
    }
    if (value.description is Optional.Present) {
      writer.name("description")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.description)
    }
    // visibility goes through Visibility_ResponseAdapter. nullable() lets Present(null) go out as
    // JSON null, while Absent leaves the key out entirely.
    if (value.visibility is Optional.Present) {
      writer.name("visibility")
      Visibility_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.visibility)
    }
  }
}
