/*
 * Describes a partial room update as a GraphQL input object whose fields each wrap their value in
 * Apollo's Optional. Every field defaults to Optional.Absent, so callers name only the fields they
 * want to change.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.Optional

/**
 * Optional.Absent leaves a field out of the serialized input, while Optional.Present(null) sends
 * an explicit null, so clearing a value and leaving it alone are different calls. The deprecated
 * streamRedirectIsEnabled stays settable, and its deprecation message points callers to
 * streamVisibilitySetting.
 */
data class UpdateRoomInput(
  val title: Optional<String?> = Optional.Absent,
  val description: Optional<String?> = Optional.Absent,
  val platforms: Optional<List<String>?> = Optional.Absent,
  val placeholderVideoId: Optional<String?> = Optional.Absent,
  val thumbnailId: Optional<String?> = Optional.Absent,
  val requiresApproval: Optional<Boolean?> = Optional.Absent,
  val canvasLayout: Optional<CanvasLayout?> = Optional.Absent,
  val canvasActiveThemeId: Optional<String?> = Optional.Absent,
  val canvasLabelText: Optional<String?> = Optional.Absent,
  val canvasLabelIsMarquee: Optional<Boolean?> = Optional.Absent,
  val canvasLabelHasBackground: Optional<Boolean?> = Optional.Absent,
  val canvasImageOverlayId: Optional<String?> = Optional.Absent,
  @Deprecated(
    message = "Use streamVisibilitySetting",
  )
  val streamRedirectIsEnabled: Optional<Boolean?> = Optional.Absent,
  val streamVisibilitySetting: Optional<StreamVisibilitySetting?> = Optional.Absent,
  val participantSortOrder: Optional<List<String>?> = Optional.Absent,
  val trackSortOrder: Optional<List<String>?> = Optional.Absent,
  val canvasActiveMediaIds: Optional<List<String>?> = Optional.Absent,
  val canvasActiveTextIds: Optional<List<String>?> = Optional.Absent,
  val rumbleChannelId: Optional<String?> = Optional.Absent,
  val facebookPageId: Optional<String?> = Optional.Absent,
  val youtubePrivacyStatus: Optional<YoutubePrivacyStatus?> = Optional.Absent,
  val rumbleVisibility: Optional<Visibility?> = Optional.Absent,
  val enableSourcePassthrough: Optional<Boolean?> = Optional.Absent,
  val localsOnly: Optional<Boolean?> = Optional.Absent,
)
