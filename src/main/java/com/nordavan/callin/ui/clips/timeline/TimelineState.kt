/*
 * Keeps a timeline's selected range, its play position and which of the three handles has focus as
 * Compose snapshot state, so composables that read them recompose when they change.
 * rememberTimelineState checks the initial range, then creates and remembers one TimelineState for
 * each set of initial values. After creation, every change goes through notify, because each
 * property setter is private.
 */
package com.nordavan.callin.ui.clips.timeline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

class TimelineState(
    val enabled: Boolean,
    initialStartPosition: Float,
    initialEndPosition: Float,
    initialPlayPosition: Float
) {
    /**
     * The initial values must satisfy 0 ≤ start ≤ end ≤ 1, which rememberTimelineState enforces;
     * notify writes whatever values it is given.
     */
    var startPosition by mutableFloatStateOf(initialStartPosition)
        private set
    var endPosition by mutableFloatStateOf(initialEndPosition)
        private set
    var playPosition by mutableFloatStateOf(initialPlayPosition)
        private set
    var isStartFocused by mutableStateOf(false)
        private set
    var isEndFocused by mutableStateOf(false)
        private set
    var isPlayPositionFocused by mutableStateOf(false)
        private set

    /**
     * Applies a partial update: each non-null argument overwrites its property and each null
     * leaves it unchanged, so notify(playPosition = 0.5f) moves only the play head.
     */
    fun notify(
        startPosition: Float? = null,
        endPosition: Float? = null,
        playPosition: Float? = null,
        isStartFocused: Boolean? = null,
        isEndFocused: Boolean? = null,
        isPlayPositionFocused: Boolean? = null,
    ) {
        startPosition?.let { this.startPosition = it }
        endPosition?.let { this.endPosition = it }
        playPosition?.let { this.playPosition = it }
        isStartFocused?.let { this.isStartFocused = it }
        isEndFocused?.let { this.isEndFocused = it }
        isPlayPositionFocused?.let { this.isPlayPositionFocused = it }
    }

    /**
     * Compares the current state values, not the constructor's initial values, so two instances
     * are equal only while enabled and all six mutable fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TimelineState

        if (enabled != other.enabled) return false
        if (startPosition != other.startPosition) return false
        if (endPosition != other.endPosition) return false
        if (playPosition != other.playPosition) return false
        if (isStartFocused != other.isStartFocused) return false
        if (isEndFocused != other.isEndFocused) return false
        return isPlayPositionFocused == other.isPlayPositionFocused
    }

    /**
     * Combines the same seven values as equals by multiplying by 31 at each step, so the hash
     * follows the current state after each notify.
     */
    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + startPosition.hashCode()
        result = 31 * result + endPosition.hashCode()
        result = 31 * result + playPosition.hashCode()
        result = 31 * result + isStartFocused.hashCode()
        result = 31 * result + isEndFocused.hashCode()
        result = 31 * result + isPlayPositionFocused.hashCode()
        return result
    }

    override fun toString(): String {
        return "Timeline(enabled=$enabled, startPosition=$startPosition, endPosition=$endPosition, " +
            "playPosition=$playPosition, isStartFocused=$isStartFocused, isEndFocused=$isEndFocused, " +
            "isPlayPositionFocused=$isPlayPositionFocused)"
    }
}

@Composable
fun rememberTimelineState(
    enabled: Boolean = true,
    initialStartPosition: Float = 0f,
    initialEndPosition: Float = 1f,
    initialPlayPosition: Float = 0f
): TimelineState {
    // Each check throws IllegalStateException; for example, start 0.6 with end 0.4 passes this
    // check and fails the next one.
    check(0f <= initialStartPosition) {
        "initialStartPosition should not less than 0"
    }
    check(initialStartPosition <= initialEndPosition) {
        "initialEndPosition should not less than initialStartPosition"
    }
    check(initialEndPosition <= 1f) {
        "initialEndPosition should not higher than 1"
    }

    // Keyed on all four arguments, so changing any of them builds a fresh TimelineState from the
    // initial values and drops the positions and focus set through notify.
    return remember(
        enabled,
        initialStartPosition,
        initialEndPosition,
        initialPlayPosition
    ) {
        TimelineState(
            enabled = enabled,
            initialStartPosition = initialStartPosition,
            initialEndPosition = initialEndPosition,
            initialPlayPosition = initialPlayPosition,
        )
    }
}
