/*
 * Callback that copies each reported end-handle offset into the shared float state unchanged, with
 * no clamping.
 */
package com.nordavan.callin.ui.clips.publish

import androidx.compose.runtime.MutableFloatState

internal class EndPositionOffsetUpdate(
    private val endPositionOffset: MutableFloatState,
) : (Float) -> Unit {
  override fun invoke(positionOffset: Float) {
    endPositionOffset.floatValue = positionOffset
  }
}
