/*
 * Layout callback that writes the play-position label's width, converted from pixels to dp, into a
 * caller-owned float state on every placement.
 */
package com.nordavan.callin.ui.clips.publish

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import com.nordavan.callin.util.pxToDp

private class PlayPositionLabelWidthUpdate(
    private val context: Context,
    private val playPositionLabelWidthInDp: MutableFloatState,
) : (LayoutCoordinates) -> Unit {
  override fun invoke(coordinates: LayoutCoordinates) {
    // The float pixel width is cut to an integer before conversion, so sub-pixel widths are
    // dropped.
    playPositionLabelWidthInDp.floatValue =
        context.pxToDp(coordinates.boundsInParent().size.width.toInt()).value
  }
}
