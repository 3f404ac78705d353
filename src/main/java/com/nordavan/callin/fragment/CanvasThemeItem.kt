/*
 * Holds a selected CanvasTheme as plain values: colour, font, name, saved state, four display
 * switches and two Long timestamps. Only id and backgroundImgUrl may be null.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment
import com.nordavan.callin.type.CanvasFont

data class CanvasThemeItem(
  val id: kotlin.String?,
  val color: kotlin.String,
  val font: CanvasFont,
  val name: kotlin.String,
  val isSaved: kotlin.Boolean,
  val shouldShowLiveChat: kotlin.Boolean,
  val shouldShowDonationBanners: kotlin.Boolean,
  val shouldShowNames: kotlin.Boolean,
  val shouldShowMuteIndicators: kotlin.Boolean,
  val backgroundImgUrl: kotlin.String?,
  val createdAt: kotlin.Long,
  val updatedAt: kotlin.Long
) : Fragment.Data
