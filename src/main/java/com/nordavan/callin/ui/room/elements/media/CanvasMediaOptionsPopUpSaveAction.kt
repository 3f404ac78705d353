/*
 * Usable wherever a () -> Unit is expected; a null balloon skips the dismiss step and only saves.
 */
package com.nordavan.callin.ui.room.elements.media

import com.skydoves.balloon.compose.BalloonWindow

internal class CanvasMediaOptionsPopUpSaveAction(
  private val balloonWindow: BalloonWindow?,
  private val onSaveMedia: () -> Unit
) : () -> Unit {

  override fun invoke() {
    balloonWindow?.dismiss()
    onSaveMedia.invoke()
  }

}
