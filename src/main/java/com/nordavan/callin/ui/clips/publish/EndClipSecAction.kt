/*
 * Maps the end handle's fractional offset across the visible timeline to a time, stores it in the
 * view model as the stop time, and returns it.
 */
package com.nordavan.callin.ui.clips.publish

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State

private class EndClipSecAction(
    private val viewModel: PublishClipViewModel,
    private val endPositionOffset: MutableFloatState,
    private val lastVisibleTimePoint: State<Float>,
    private val firstVisibleTimePoint: State<Float>,
) : () -> Long {
  override fun invoke(): Long {
    // Linear interpolation: offset 0.5, first 100 and last 160 give 0.5 * 60 + 100 = 130; toLong
    // then truncates the fraction.
    val selectedTime = (endPositionOffset.floatValue * (lastVisibleTimePoint.value - firstVisibleTimePoint.value) +
        firstVisibleTimePoint.value).toLong()
    viewModel.setStopSec(selectedTime)
    return selectedTime
  }
}
