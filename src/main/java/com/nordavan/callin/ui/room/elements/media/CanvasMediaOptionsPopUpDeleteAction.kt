/*
 * Wraps a delete callback as a plain function that dismisses the options balloon, if there is one,
 * before deleting.
 */
package com.nordavan.callin.ui.room.elements.media

import com.skydoves.balloon.compose.BalloonWindow

internal class CanvasMediaOptionsPopUpDeleteAction(
  private val balloonWindow: BalloonWindow?,
  private val onDeleteMedia: () -> Unit
) : () -> Unit {

  override fun invoke() {
    balloonWindow?.dismiss()
    onDeleteMedia.invoke()
  }

}
