/*
 * Holds the arguments for creating a room as an Apollo GraphQL input value. Only the title must be
 * given. Every other setting defaults to absent, so a caller sets just the fields it wants to
 * send.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.Optional

/**
 * Apollo distinguishes Optional.Absent, which leaves a field out, from Optional.Present(null),
 * which sends an explicit null. requiresApproval and isPremiere are typed Optional<Boolean>, so
 * they may be omitted but never null. The remaining optional fields accept explicit null. Being a
 * data class, it compares and copies by all twenty-seven properties.
 */
data class CreateRoomInput(
  val title: String,
  val description: Optional<String?> = Optional.Absent,
  val platforms: Optional<List<String>?> = Optional.Absent,
  val thumbnailId: Optional<String?> = Optional.Absent,
  val placeholderVideoId: Optional<String?> = Optional.Absent,
  val templateId: Optional<String?> = Optional.Absent,
  val requiresApproval: Optional<Boolean> = Optional.Absent,
  val canvasLayout: Optional<CanvasLayout?> = Optional.Absent,
  val canvasActiveThemeId: Optional<String?> = Optional.Absent,
  val canvasLabelText: Optional<String?> = Optional.Absent,
  val canvasLabelIsMarquee: Optional<Boolean?> = Optional.Absent,
  val canvasLabelHasBackground: Optional<Boolean?> = Optional.Absent,
  val canvasImageOverlayId: Optional<String?> = Optional.Absent,
  @Deprecated(message = "Use streamVisibilitySetting instead")
  val streamRedirectIsEnabled: Optional<Boolean?> = Optional.Absent,
  val streamVisibilitySetting: Optional<StreamVisibilitySetting?> = Optional.Absent,
  val localsOnly: Optional<Boolean?> = Optional.Absent,
  val rumbleVisibility: Optional<Visibility?> = Optional.Absent,
  val rumbleChannelId: Optional<String?> = Optional.Absent,
  val facebookPageId: Optional<String?> = Optional.Absent,
  val videoLicenseType: Optional<VideoLicenseType?> = Optional.Absent,
  val youtubePrivacyStatus: Optional<YoutubePrivacyStatus?> = Optional.Absent,
  val scheduledAt: Optional<Long?> = Optional.Absent,
  val enableSourcePassthrough: Optional<Boolean?> = Optional.Absent,
  val isPremiere: Optional<Boolean> = Optional.Absent,
  val premiereVideoId: Optional<String?> = Optional.Absent,
)
