/*
 * Turns an UpdateRoomInput into the key/value pairs of a GraphQL JSON input object and refuses to
 * decode one. toJson checks each property in order and writes it only when it is Optional.Present,
 * so Absent gives no key and Present(null) gives an explicit null. Text and flags use the nullable
 * scalar adapters, and string lists use StringAdapter.list().nullable(). The other typed fields
 * delegate to the matching _ResponseAdapter objects in this package, each wrapped by present().
 */
package com.nordavan.callin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.nordavan.callin.type.UpdateRoomInput
import java.io.IOException

/**
 * Holds no fields of its own; everything it needs arrives through the arguments of each call.
 */
internal object UpdateRoomInput_InputAdapter : Adapter<UpdateRoomInput> {
  /**
   * Input types are only written and never read from a response, so this path always throws
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateRoomInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits pairs into an object the caller has already opened on writer and must close afterwards.
   * With every property Absent, the object stays empty.
   */
  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateRoomInput,
  ) {
    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title)
    }
    if (value.description is Optional.Present) {
      writer.name("description")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.description)
    }
    // A list property has three forms on the wire: Absent sends no key, Present(null) sends null,
    // and Present(listOf("a","b")) sends ["a","b"]. Elements go through the non-null
    // StringAdapter, so the list may be null but its entries may not.
    if (value.platforms is Optional.Present) {
      writer.name("platforms")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.platforms)
    }
    if (value.placeholderVideoId is Optional.Present) {
      writer.name("placeholderVideoId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.placeholderVideoId)
    }
    if (value.thumbnailId is Optional.Present) {
      writer.name("thumbnailId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.thumbnailId)
    }
    if (value.requiresApproval is Optional.Present) {
      writer.name("requiresApproval")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.requiresApproval)
    }
    // These non-scalar fields delegate to _ResponseAdapter objects from the same package.
    // present() unwraps the Optional, and nullable() then writes a null value as JSON null before
    // the wrapped adapter is reached.
    if (value.canvasLayout is Optional.Present) {
      writer.name("canvasLayout")
      CanvasLayout_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.canvasLayout)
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
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.canvasLabelIsMarquee)
    }
    if (value.canvasLabelHasBackground is Optional.Present) {
      writer.name("canvasLabelHasBackground")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.canvasLabelHasBackground)
    }
    if (value.canvasImageOverlayId is Optional.Present) {
      writer.name("canvasImageOverlayId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.canvasImageOverlayId)
    }
    if (value.streamRedirectIsEnabled is Optional.Present) {
      writer.name("streamRedirectIsEnabled")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.streamRedirectIsEnabled)
    }
    if (value.streamVisibilitySetting is Optional.Present) {
      writer.name("streamVisibilitySetting")
      StreamVisibilitySetting_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.streamVisibilitySetting)
    }
    // Each sort order is written as a full list of strings, element by element in list order.
    if (value.participantSortOrder is Optional.Present) {
      writer.name("participantSortOrder")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.participantSortOrder)
    }
    if (value.trackSortOrder is Optional.Present) {
      writer.name("trackSortOrder")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.trackSortOrder)
    }
    if (value.canvasActiveMediaIds is Optional.Present) {
      writer.name("canvasActiveMediaIds")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.canvasActiveMediaIds)
    }
    if (value.canvasActiveTextIds is Optional.Present) {
      writer.name("canvasActiveTextIds")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.canvasActiveTextIds)
    }
    if (value.rumbleChannelId is Optional.Present) {
      writer.name("rumbleChannelId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.rumbleChannelId)
    }
    if (value.facebookPageId is Optional.Present) {
      writer.name("facebookPageId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.facebookPageId)
    }
    if (value.youtubePrivacyStatus is Optional.Present) {
      writer.name("youtubePrivacyStatus")
      YoutubePrivacyStatus_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.youtubePrivacyStatus)
    }
    if (value.rumbleVisibility is Optional.Present) {
      writer.name("rumbleVisibility")
      Visibility_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.rumbleVisibility)
    }
    if (value.enableSourcePassthrough is Optional.Present) {
      writer.name("enableSourcePassthrough")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.enableSourcePassthrough)
    }
    // Key order in the output follows the order of these checks, not the order in which properties
    // were set. A new property on UpdateRoomInput needs its own check here, or it is never sent.
    if (value.localsOnly is Optional.Present) {
      writer.name("localsOnly")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.localsOnly)
    }
  }
}
