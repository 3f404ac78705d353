/*
 * Hands a chosen vertical Utility.CanvasAlignment to setVerticalAlignment on the view model,
 * mirroring the horizontal alignment action.
 */
package com.nordavan.callin.ui.room.elements.media.create

import com.nordavan.callin.util.Utility

internal class AddStudioMediaLayoutVerticalAlignmentAction(
    private val viewModel: AddCanvasMediaViewModel,
) : (Utility.CanvasAlignment) -> Unit {
    override fun invoke(alignment: Utility.CanvasAlignment) {
        viewModel.setVerticalAlignment(alignment)
    }
}
