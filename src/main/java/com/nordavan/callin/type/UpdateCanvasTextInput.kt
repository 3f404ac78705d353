/*
 * Holds a partial update for canvas text: content, vertical placement, marquee and background
 * flags, display duration and saved state.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Absent, so callers set only what should change.
 */
data class UpdateCanvasTextInput(
    val content: Optional<String?> = Optional.Absent,
    val verticalAlignment: Optional<CanvasOverlayAlignment?> = Optional.Absent,
    val isMarquee: Optional<Boolean?> = Optional.Absent,
    val hasBackground: Optional<Boolean?> = Optional.Absent,
    val durationSec: Optional<Double?> = Optional.Absent,
    val isSaved: Optional<Boolean?> = Optional.Absent
)
