/*
 * Carries a partial canvas theme update as GraphQL input; each of the ten fields defaults to
 * Optional.Absent, so callers set only what changes.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.Optional

data class UpdateCanvasThemeInput(
  val name: Optional<String?> = Optional.Absent,
  val backgroundImgId: Optional<String?> = Optional.Absent,
  val color: Optional<String?> = Optional.Absent,
  val font: Optional<String?> = Optional.Absent,
  val isSaved: Optional<Boolean?> = Optional.Absent,
  val shouldShowNames: Optional<Boolean?> = Optional.Absent,
  val shouldShowMuteIndicators: Optional<Boolean?> = Optional.Absent,
  val shouldShowLiveChat: Optional<Boolean?> = Optional.Absent,
  val shouldShowLiveViewers: Optional<Boolean?> = Optional.Absent,
  val shouldShowDonationBanners: Optional<Boolean?> = Optional.Absent,
)
