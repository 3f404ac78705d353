package com.nordavan.callin.type

import com.apollographql.apollo3.api.Optional

/**
 * Contains required information to create a canvas media video
 */
data class CreateCanvasMediaVideoInput(
    /**
     * Name of the video
     */
    val name: String,
    /**
     * Media id of the video
     */
    val mediaId: String,
    /**
     * Indicates if the video should loop - play again after completion
     */
    val shouldLoop: Boolean,
    /**
     * Which room to create the element
     */
    val roomId: Optional<String?> = Optional.Absent,
    /**
     * Indicates if the element should be saved
     */
    val isSaved: Boolean,
    /**
     * Indicates if the video is a transparent video
     */
    val isTransparentVideo: Optional<Boolean?> = Optional.Absent,
)
