/*
 * Counts down totalTimerLength milliseconds in one-second ticks, reports the elapsed fraction as
 * video processing progress, and hides the processing item when the countdown finishes.
 */
package com.nordavan.callin.ui.room.live

import android.os.CountDownTimer

internal class VideoProcessingTimer(
    private val totalTimerLength: Long,
    private val viewModel: LiveRoomViewModel
) : CountDownTimer(totalTimerLength, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // For example, a total of 10000 with 7000 left gives 3000 / 10000 = 0.3.
        viewModel.setVideoProcessingItemProgress((totalTimerLength -
                millisUntilFinished).toFloat() / totalTimerLength)
    }

    override fun onFinish() {
        viewModel.setShowVideoProcessingItem(false)
    }
}
