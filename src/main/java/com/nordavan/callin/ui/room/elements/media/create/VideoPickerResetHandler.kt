/*
 * Clears the picked video and any picker error in the view model, so the picker is empty again.
 */
package com.nordavan.callin.ui.room.elements.media.create

internal class VideoPickerResetHandler(private val viewModel: AddCanvasMediaViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setMediaUri(null)
        viewModel.setMediaPickerError(null)
    }
}
