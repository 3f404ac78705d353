package com.nordavan.callin.type

import com.apollographql.apollo3.api.Optional

/**
 * Contains required information to create a canvas media image
 */
data class CreateCanvasMediaImageInput(
    /**
     * Name of the image
     */
    val name: String,
    /**
     * Media id of the image
     */
    val mediaId: String,
    /**
     * Vertical alignment of the canvas element
     */
    val verticalAlignment: CanvasOverlayAlignment,
    /**
     * Horizontal alignment of the canvas element
     */
    val horizontalAlignment: CanvasOverlayAlignment,
    /**
     * Duration of the image in seconds
     */
    val durationSec: Optional<Double?> = Optional.Absent,
    /**
     * Which room to create the element
     */
    val roomId: Optional<String?> = Optional.Absent,
    /**
     * Indicates if the element should be saved
     */
    val isSaved: Boolean,
)
