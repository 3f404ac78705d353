/*
 * Bundles canvas theme settings as a GraphQL input in which every field without a default must be
 * passed.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.Optional

data class CreateCanvasThemeInput(
  val name: String,
  val backgroundImgId: Optional<String?> = Optional.Absent,
  val color: String,
  val font: String,
  val isSaved: Boolean,
  val shouldShowNames: Boolean,
  val shouldShowMuteIndicators: Boolean,
  val shouldShowLiveChat: Boolean,
  val shouldShowLiveViewers: Optional<Boolean> = Optional.Absent,
  val shouldShowDonationBanners: Optional<Boolean> = Optional.Absent,
  val roomId: Optional<String?> = Optional.Absent,
)
