package com.nordavan.callin.type

import com.apollographql.apollo3.api.Optional

/**
 * Contains required information to create a canvas media sound
 */
data class CreateCanvasMediaSoundInput(
    /**
     * Name of the sound
     */
    val name: String,
    /**
     * Media id of the sound file
     */
    val mediaId: String,
    /**
     * Indicates if the sound should loop - play again after completion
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
)
