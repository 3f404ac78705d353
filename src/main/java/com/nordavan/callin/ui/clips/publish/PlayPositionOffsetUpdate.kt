/*
 * Callback that stores each reported play-position offset directly in the shared float state,
 * without clamping it.
 */
package com.nordavan.callin.ui.clips.publish

import androidx.compose.runtime.MutableFloatState

internal class PlayPositionOffsetUpdate(
    private val playPositionOffset: MutableFloatState,
) : (Float) -> Unit {
  override fun invoke(positionOffset: Float) {
    playPositionOffset.floatValue = positionOffset
  }
}
