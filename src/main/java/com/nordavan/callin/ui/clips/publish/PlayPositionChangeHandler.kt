/*
 * Converts a playback position in seconds into a fraction of the timeline's visible window, stores
 * both values in shared state and passes the fraction to the timeline state.
 */
package com.nordavan.callin.ui.clips.publish

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import com.nordavan.callin.ui.clips.timeline.TimelineState

private class PlayPositionChangeHandler(
    private val timelineState: TimelineState,
    private val firstVisibleTimePoint: State<Float>,
    private val lastVisibleTimePoint: State<Float>,
    private val playPositionInSec: MutableLongState,
    private val playPositionOffset: MutableFloatState
) : (Long) -> Unit {
    override fun invoke(positionInSec: Long) {
        val firstTimePoint = firstVisibleTimePoint.value
        val lastTimePoint = lastVisibleTimePoint.value
        // Nothing is stored or notified while the first point is negative or the last is not
        // positive.
        if (firstTimePoint >= 0.0f && lastTimePoint > 0.0f) {
            val offsetInCurrentRange = positionInSec - firstTimePoint
            val visibleTimeRange = lastTimePoint - firstTimePoint
            // Example: window 10–30 s, position 15 s gives (15 − 10) / 20 = 0.25.
            val offset = offsetInCurrentRange / visibleTimeRange
            playPositionInSec.longValue = positionInSec
            playPositionOffset.floatValue = offset
            timelineState.notify(playPosition = offset)
        }
    }
}
