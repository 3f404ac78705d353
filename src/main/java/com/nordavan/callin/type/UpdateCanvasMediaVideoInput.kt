/*
 * Holds a partial update for a canvas media video, including a transparency flag. Absent fields
 * stay out of the request.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.Optional

data class UpdateCanvasMediaVideoInput(
    val name: Optional<String?> = Optional.Absent,
    val shouldLoop: Optional<Boolean?> = Optional.Absent,
    val isSaved: Optional<Boolean?> = Optional.Absent,
    val isTransparentVideo: Optional<Boolean?> = Optional.Absent
)
