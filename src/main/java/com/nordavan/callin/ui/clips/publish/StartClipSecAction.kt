/*
 * Converts the start handle's fractional offset across the visible timeline into a time, saves it
 * in the view model as the start time, and returns it.
 */
package com.nordavan.callin.ui.clips.publish

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State

private class StartClipSecAction(
    private val viewModel: PublishClipViewModel,
    private val startPositionOffset: MutableFloatState,
    private val lastVisibleTimePoint: State<Float>,
    private val firstVisibleTimePoint: State<Float>,
) : () -> Long {
  override fun invoke(): Long {
    // Offset 0.25 with first 100 and last 180 gives 0.25 * 80 + 100 = 120; toLong drops any
    // fraction.
    val selectedTime = (startPositionOffset.floatValue * (lastVisibleTimePoint.value - firstVisibleTimePoint.value) +
        firstVisibleTimePoint.value).toLong()
    viewModel.setStartSec(selectedTime)
    return selectedTime
  }
}
