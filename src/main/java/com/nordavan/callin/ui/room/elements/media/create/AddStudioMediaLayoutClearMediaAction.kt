/*
 * Clears the selected media by passing null to the view model's setMediaUri, exposed as a
 * no-argument callback.
 */
package com.nordavan.callin.ui.room.elements.media.create

internal class AddStudioMediaLayoutClearMediaAction(
    private val viewModel: AddCanvasMediaViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.setMediaUri(null)
    }
}
