/*
 * Converts a laid-out box's width, read from its bounds in the parent, from pixels to dp and
 * writes it into shared float state, so readers of that state see the new width.
 */
package com.nordavan.callin.ui.clips.publish

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import com.nordavan.callin.util.pxToDp

private class BoxWidthMeasureHandler(
    private val context: Context,
    private val boxWidthInDp: MutableFloatState
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val widthInPixels = coordinates.boundsInParent().size.width
        // toInt truncates the width, dropping fractional pixels before conversion.
        val widthInDp = context.pxToDp(widthInPixels.toInt()).value
        boxWidthInDp.floatValue = widthInDp
    }
}
