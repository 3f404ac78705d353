/*
 * Writes a CreateCanvasThemeInput as GraphQL variable JSON, always emitting the name, color, font,
 * isSaved and three visibility flags. backgroundImgId, shouldShowLiveViewers,
 * shouldShowDonationBanners and roomId are added only when each is Optional.Present; an Absent one
 * leaves its key out. Parsing is not supported and throws IllegalStateException.
 */
package com.nordavan.callin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.nordavan.callin.type.CreateCanvasThemeInput

object CreateCanvasThemeInput_InputAdapter : Adapter<CreateCanvasThemeInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCanvasThemeInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateCanvasThemeInput) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    // A present null background image id is sent as JSON null, while Absent sends nothing at all.
    if (value.backgroundImgId is Optional.Present) {
      writer.name("backgroundImgId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.backgroundImgId)
    }

    writer.name("color")
    StringAdapter.toJson(writer, customScalarAdapters, value.color)

    writer.name("font")
    StringAdapter.toJson(writer, customScalarAdapters, value.font)

    writer.name("isSaved")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isSaved)

    writer.name("shouldShowNames")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldShowNames)

    writer.name("shouldShowMuteIndicators")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldShowMuteIndicators)

    writer.name("shouldShowLiveChat")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldShowLiveChat)

    // Unlike the string optionals, the present value goes through the non-nullable BooleanAdapter,
    // so it holds true or false; e.g. Present(false) writes shouldShowLiveViewers: false.
    if (value.shouldShowLiveViewers is Optional.Present) {
      writer.name("shouldShowLiveViewers")
      BooleanAdapter.present().toJson(writer, customScalarAdapters, value.shouldShowLiveViewers)
    }

    // Follows the same rule as the flag above: Absent leaves it out, and Present writes its
    // Boolean.
    if (value.shouldShowDonationBanners is Optional.Present) {
      writer.name("shouldShowDonationBanners")
      BooleanAdapter.present().toJson(writer, customScalarAdapters, value.shouldShowDonationBanners)
    }

    // roomId comes last, so when it is absent the object ends with the last flag written.
    if (value.roomId is Optional.Present) {
      writer.name("roomId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.roomId)
    }
  }
}
