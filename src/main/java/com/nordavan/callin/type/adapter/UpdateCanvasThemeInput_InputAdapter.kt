/*
 * Serializes an UpdateCanvasThemeInput into GraphQL input JSON, with no way to read one back.
 * toJson checks the properties in a fixed order and writes a name and value only for those that
 * are Optional.Present. An Absent property leaves no key, while Present(null) sends an explicit
 * null.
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
import com.nordavan.callin.type.UpdateCanvasThemeInput
import java.io.IOException

internal object UpdateCanvasThemeInput_InputAdapter : Adapter<UpdateCanvasThemeInput> {
  /**
   * Input objects are only written out, so there is no decoding path, and every call here throws
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCanvasThemeInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes name/value pairs only and never opens or closes an object. The caller must already have
   * begun a JSON object on writer and must end it afterwards. If every property is Absent, nothing
   * is written.
   */
  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateCanvasThemeInput,
  ) {
    // The is check skips absent properties and also narrows the type to Optional.Present, which
    // the present() adapter takes. For example, name = Present("Dark"), color = Absent and font =
    // Present(null) yield "name":"Dark","font":null with no color key.
    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name)
    }
    if (value.backgroundImgId is Optional.Present) {
      writer.name("backgroundImgId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.backgroundImgId)
    }
    if (value.color is Optional.Present) {
      writer.name("color")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.color)
    }
    if (value.font is Optional.Present) {
      writer.name("font")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.font)
    }
    if (value.isSaved is Optional.Present) {
      writer.name("isSaved")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isSaved)
    }
    if (value.shouldShowNames is Optional.Present) {
      writer.name("shouldShowNames")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.shouldShowNames)
    }
    if (value.shouldShowMuteIndicators is Optional.Present) {
      writer.name("shouldShowMuteIndicators")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.shouldShowMuteIndicators)
    }
    if (value.shouldShowLiveChat is Optional.Present) {
      writer.name("shouldShowLiveChat")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.shouldShowLiveChat)
    }
    if (value.shouldShowLiveViewers is Optional.Present) {
      writer.name("shouldShowLiveViewers")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.shouldShowLiveViewers)
    }
    if (value.shouldShowDonationBanners is Optional.Present) {
      writer.name("shouldShowDonationBanners")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.shouldShowDonationBanners)
    }
  }
}
