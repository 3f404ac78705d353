/*
 * Hands a chosen horizontal Utility.CanvasAlignment to setHorizontalAlignment on the view model;
 * vertical alignment is handled by its own separate action class.
 */
package com.nordavan.callin.ui.room.elements.media.create

import com.nordavan.callin.util.Utility

internal class AddStudioMediaLayoutHorizontalAlignmentAction(
    private val viewModel: AddCanvasMediaViewModel,
) : (Utility.CanvasAlignment) -> Unit {
    override fun invoke(alignment: Utility.CanvasAlignment) {
        viewModel.setHorizontalAlignment(alignment)
    }
}
