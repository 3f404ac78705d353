/*
 * Writes a CreateTemplateInput as name/value pairs into a JSON object that the caller has already
 * opened. title, description and placeholderVideoId are written on every call with the non-null
 * StringAdapter. The optional keys channelId, visibility, thumbnailId and licenseType are written
 * only when Present, mixed in among the required ones in code order. fromJson throws
 * IllegalStateException, so this adapter serves only for outgoing variables.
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
import com.nordavan.callin.type.CreateTemplateInput

internal object CreateTemplateInput_InputAdapter : Adapter<CreateTemplateInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateTemplateInput {
    // Any attempt to read this input type from JSON fails here.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateTemplateInput,
  ) {
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)
    if (value.channelId is Optional.Present) {
      writer.name("channelId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.channelId)
    }
    if (value.visibility is Optional.Present) {
      writer.name("visibility")
      // visibility and licenseType use present() without nullable(), so a present value must be a
      // non-null enum. channelId and thumbnailId, by contrast, accept Present(null) and write a
      // JSON null.
      Visibility_ResponseAdapter.present().toJson(writer, customScalarAdapters, value.visibility)
    }
    writer.name("placeholderVideoId")
    // placeholderVideoId is required even though it comes after the optional keys, so it is always
    // written between visibility and thumbnailId.
    StringAdapter.toJson(writer, customScalarAdapters, value.placeholderVideoId)
    if (value.thumbnailId is Optional.Present) {
      writer.name("thumbnailId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.thumbnailId)
    }
    if (value.licenseType is Optional.Present) {
      writer.name("licenseType")
      VideoLicenseType_ResponseAdapter.present().toJson(writer, customScalarAdapters,
          value.licenseType)
    }
  }
}
