/*
 * Click handler that reads the chosen start and stop seconds from the view model and, if they pass
 * a sign check, asks it to create a clip using the entered title text.
 */
package com.nordavan.callin.ui.clips.publish

import androidx.compose.ui.text.input.TextFieldValue
import com.nordavan.callin.type.CreateClipInput

internal class ClipSubmitAction(
    private val viewModel: PublishClipViewModel,
    private val videoId: String,
    private val videoUrl: String,
    private val clipTitle: TextFieldValue,
) : () -> Unit {
  override fun invoke() {
    val startSec = viewModel.startSec.value.toLong().toDouble()
    val stopSec = viewModel.stopSec.value.toLong().toDouble()

    // Only the signs are checked: a start of 0 passes, while a stop of 0 skips the call with no
    // feedback.
    if (startSec >= 0 && stopSec > 0) {
      viewModel.createClip(videoId, videoUrl, CreateClipInput(videoId, startSec, stopSec, clipTitle.text))
    }
  }
}
