/*
 * Holds a partial update for a canvas media image. Fields left at Optional.Absent are left out of
 * the serialized input, while Optional.Present(null) sends an explicit null.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.Optional

data class UpdateCanvasMediaImageInput(
    val name: Optional<String?> = Optional.Absent,
    val verticalAlignment: Optional<CanvasOverlayAlignment?> = Optional.Absent,
    val horizontalAlignment: Optional<CanvasOverlayAlignment?> = Optional.Absent,
    val durationSec: Optional<Double?> = Optional.Absent,
    val isSaved: Optional<Boolean?> = Optional.Absent
)
