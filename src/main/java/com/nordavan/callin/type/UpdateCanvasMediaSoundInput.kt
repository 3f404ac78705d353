/*
 * Holds a partial update for a canvas media sound. Defaulted Absent fields are not sent, unlike
 * Present(null).
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.Optional

data class UpdateCanvasMediaSoundInput(
    val name: Optional<String?> = Optional.Absent,
    val shouldLoop: Optional<Boolean?> = Optional.Absent,
    val isSaved: Optional<Boolean?> = Optional.Absent
)
