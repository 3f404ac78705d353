/*
 * Immutable result for an image placed on a canvas, with media link, alignment on both axes and
 * timestamps; only durationSec can be null.
 */
package com.nordavan.callin.fragment

import com.nordavan.callin.type.CanvasOverlayAlignment

data class CanvasMediaImageItem(
  val id: String,
  val name: String,
  val mediaId: String,
  val mediaUrl: String,
  val horizontalAlignment: CanvasOverlayAlignment,
  val verticalAlignment: CanvasOverlayAlignment,
  val durationSec: Double?,
  val createdAt: Long,
  val updatedAt: Long,
  val isSaved: Boolean
) : com.apollographql.apollo3.api.Fragment.Data
