/*
 * Layout callback that puts the start-clip label's measured width, in dp, into a caller-owned
 * float state every time the label is placed.
 */
package com.nordavan.callin.ui.clips.publish

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import com.nordavan.callin.util.pxToDp

private class StartClipLabelWidthUpdate(
    private val context: Context,
    private val startClipLabelWidthInDp: MutableFloatState,
) : (LayoutCoordinates) -> Unit {
  override fun invoke(coordinates: LayoutCoordinates) {
    // The pixel width is truncated before pxToDp, and only the numeric value of the result is
    // stored.
    startClipLabelWidthInDp.floatValue =
        context.pxToDp(coordinates.boundsInParent().size.width.toInt()).value
  }
}
