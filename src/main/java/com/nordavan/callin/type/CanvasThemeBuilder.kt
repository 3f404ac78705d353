/*
 * Collects CanvasTheme fields into the inherited __fields map through property delegation, and
 * then build wraps that map in a CanvasThemeMap. Plain properties store their values as set, while
 * font and both timestamps go through response adapters.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.ObjectBuilder
import com.nordavan.callin.type.adapter.CanvasFont_ResponseAdapter

class CanvasThemeBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  var id: String?
    by __fields

  var color: String
    by __fields

  var font: CanvasFont
    by BuilderProperty(CanvasFont_ResponseAdapter)

  var name: String
    by __fields

  var isSaved: Boolean
    by __fields

  var shouldShowNames: Boolean
    by __fields

  var shouldShowMuteIndicators: Boolean
    by __fields

  var shouldShowLiveChat: Boolean
    by __fields

  var shouldShowDonationBanners: Boolean
    by __fields

  /**
   * The timestamps are Long values stored through LongAdapter rather than put in the map directly.
   */
  var createdAt: Long
    by BuilderProperty(LongAdapter)

  var updatedAt: Long
    by BuilderProperty(LongAdapter)

  var backgroundImgUrl: String?
    by __fields

  fun build(): CanvasThemeMap = CanvasThemeMap(__fields)
}
