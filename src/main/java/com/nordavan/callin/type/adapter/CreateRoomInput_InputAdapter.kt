/*
 * Turns a CreateRoomInput into name/value pairs for the JSON variables of a GraphQL request,
 * writing the keys in the order they appear below. Only title is written without a check. Every
 * other field is guarded by an Optional.Present test, so an Absent field leaves its key out, while
 * Present(null) writes a JSON null wherever that field's adapter is nullable. toJson never calls
 * beginObject or endObject, so the caller must already have opened an object on writer and must
 * close it afterwards. Reading is not supported, because fromJson throws.
 */
package com.nordavan.callin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.nordavan.callin.type.CreateRoomInput

internal object CreateRoomInput_InputAdapter : Adapter<CreateRoomInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateRoomInput {
    // Throws IllegalStateException on every call, so this adapter can only write request variables
    // and can never parse a response.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateRoomInput,
  ) {
    // title is required, so it goes through the non-null StringAdapter with no presence check and
    // a null title cannot reach this point.
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    // Example: with title "Demo", description = Optional.Present(null) and every other field
    // Absent, the pairs written are "title": "Demo", "description": null. If description were
    // Absent instead, only the title pair would be written.
    if (value.description is Optional.Present) {
      writer.name("description")
      // present() unwraps the Optional.Present before the inner adapter sees it, and
      // NullableStringAdapter writes null for a null string.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.description)
    }
    if (value.platforms is Optional.Present) {
      writer.name("platforms")
      // Encodes a nullable list whose elements are non-null Strings. Present(null) writes null,
      // and Present(listOf("a", "b")) writes ["a", "b"].
      StringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.platforms)
    }
    if (value.thumbnailId is Optional.Present) {
      writer.name("thumbnailId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.thumbnailId)
    }
    if (value.placeholderVideoId is Optional.Present) {
      writer.name("placeholderVideoId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.placeholderVideoId)
    }
    if (value.templateId is Optional.Present) {
      writer.name("templateId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.templateId)
    }
    if (value.requiresApproval is Optional.Present) {
      writer.name("requiresApproval")
      // BooleanAdapter is not nullable here, so a present requiresApproval must hold a non-null
      // Boolean. Fields such as canvasLabelIsMarquee use NullableBooleanAdapter and do accept
      // Present(null).
      BooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.requiresApproval)
    }
    if (value.canvasLayout is Optional.Present) {
      writer.name("canvasLayout")
      // nullable() writes JSON null for Present(null) without calling
      // CanvasLayout_ResponseAdapter, and passes non-null values on to it. The other enum-like
      // fields below use the same pattern.
      CanvasLayout_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.canvasLayout)
    }
    if (value.canvasActiveThemeId is Optional.Present) {
      writer.name("canvasActiveThemeId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.canvasActiveThemeId)
    }
    if (value.canvasLabelText is Optional.Present) {
      writer.name("canvasLabelText")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.canvasLabelText)
    }
    if (value.canvasLabelIsMarquee is Optional.Present) {
      writer.name("canvasLabelIsMarquee")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.canvasLabelIsMarquee)
    }
    if (value.canvasLabelHasBackground is Optional.Present) {
      writer.name("canvasLabelHasBackground")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.canvasLabelHasBackground)
    }
    if (value.canvasImageOverlayId is Optional.Present) {
      writer.name("canvasImageOverlayId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.canvasImageOverlayId)
    }
    if (value.streamRedirectIsEnabled is Optional.Present) {
      writer.name("streamRedirectIsEnabled")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.streamRedirectIsEnabled)
    }
    if (value.streamVisibilitySetting is Optional.Present) {
      writer.name("streamVisibilitySetting")
      StreamVisibilitySetting_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.streamVisibilitySetting)
    }
    if (value.localsOnly is Optional.Present) {
      writer.name("localsOnly")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.localsOnly)
    }
    if (value.rumbleVisibility is Optional.Present) {
      writer.name("rumbleVisibility")
      Visibility_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.rumbleVisibility)
    }
    if (value.rumbleChannelId is Optional.Present) {
      writer.name("rumbleChannelId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.rumbleChannelId)
    }
    if (value.facebookPageId is Optional.Present) {
      writer.name("facebookPageId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.facebookPageId)
    }
    if (value.videoLicenseType is Optional.Present) {
      writer.name("videoLicenseType")
      VideoLicenseType_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.videoLicenseType)
    }
    if (value.youtubePrivacyStatus is Optional.Present) {
      writer.name("youtubePrivacyStatus")
      YoutubePrivacyStatus_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.youtubePrivacyStatus)
    }
    if (value.scheduledAt is Optional.Present) {
      writer.name("scheduledAt")
      // scheduledAt is a Long and is written as a plain JSON number, or as null through
      // nullable().
      LongAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.scheduledAt)
    }
    if (value.enableSourcePassthrough is Optional.Present) {
      writer.name("enableSourcePassthrough")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.enableSourcePassthrough)
    }
    if (value.isPremiere is Optional.Present) {
      writer.name("isPremiere")
      // Like requiresApproval, isPremiere takes a non-null Boolean when present, unlike the
      // nullable flags around it.
      BooleanAdapter.present().toJson(writer, customScalarAdapters, value.isPremiere)
    }
    if (value.premiereVideoId is Optional.Present) {
      writer.name("premiereVideoId")
      // This is the last key written. After it, control returns to the caller, which closes the
      // object.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.premiereVideoId)
    }
  }
}
