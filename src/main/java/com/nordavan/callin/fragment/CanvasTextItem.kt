/*
 * Immutable result of a text overlay fragment. Only durationSec may be null, and verticalAlignment
 * holds a schema enum.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment
import com.nordavan.callin.type.CanvasOverlayAlignment

data class CanvasTextItem(
  val id: String,
  val content: String,
  val verticalAlignment: CanvasOverlayAlignment,
  val durationSec: Double?,
  val createdAt: Long,
  val updatedAt: Long,
  val hasBackground: Boolean,
  val isMarquee: Boolean,
  val isSaved: Boolean,
) : Fragment.Data
