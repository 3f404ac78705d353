/*
 * Callback that writes each reported start-handle offset into the shared float state exactly as it
 * arrives, with no clamping.
 */
package com.nordavan.callin.ui.clips.publish

import androidx.compose.runtime.MutableFloatState

internal class StartPositionOffsetUpdate(
    private val startPositionOffset: MutableFloatState,
) : (Float) -> Unit {
  override fun invoke(positionOffset: Float) {
    startPositionOffset.floatValue = positionOffset
  }
}
