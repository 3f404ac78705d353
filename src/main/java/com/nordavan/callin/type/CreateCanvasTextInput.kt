/*
 * Bundles canvas text overlay fields as a GraphQL input; durationSec and roomId stay Absent, and
 * so are omitted, unless given.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.Optional

data class CreateCanvasTextInput(
  val content: String,
  val verticalAlignment: CanvasOverlayAlignment,
  val isMarquee: Boolean,
  val hasBackground: Boolean,
  val durationSec: Optional<Double?> = Optional.Absent,
  val isSaved: Boolean,
  val roomId: Optional<String?> = Optional.Absent,
)
