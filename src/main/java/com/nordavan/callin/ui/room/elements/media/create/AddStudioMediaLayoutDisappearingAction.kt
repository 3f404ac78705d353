/*
 * Forwards the disappearing flag from a boolean callback straight to the view model's
 * setDisappearing.
 */
package com.nordavan.callin.ui.room.elements.media.create

internal class AddStudioMediaLayoutDisappearingAction(
    private val viewModel: AddCanvasMediaViewModel,
) : (Boolean) -> Unit {
    override fun invoke(disappearing: Boolean) {
        viewModel.setDisappearing(disappearing)
    }
}
