/*
 * Closes the optional options balloon before running the edit callback; with a null balloon it
 * only edits.
 */
package com.nordavan.callin.ui.room.elements.media

import com.skydoves.balloon.compose.BalloonWindow

internal class CanvasMediaOptionsPopUpEditAction(
  private val balloonWindow: BalloonWindow?,
  private val onEditMedia: () -> Unit
) : () -> Unit {

  override fun invoke() {
    balloonWindow?.dismiss()
    onEditMedia.invoke()
  }

}
