/*
 * Holds a two-axis point; plus shifts only the horizontal coordinate.
 */
package com.nordavan.callin.ui.clips.timeline

internal data class Position(
    val horizontal: Float,
    val vertical: Float
) {
    operator fun plus(
        horizontal: Float
    ) = copy(horizontal = this.horizontal + horizontal)
}
