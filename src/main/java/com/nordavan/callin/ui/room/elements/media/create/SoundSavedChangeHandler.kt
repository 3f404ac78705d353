/*
 * Passes the sound form's saved toggle directly to setIsSaved on the view model.
 */
package com.nordavan.callin.ui.room.elements.media.create

internal class SoundSavedChangeHandler(private val viewModel: AddCanvasMediaViewModel) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewModel.setIsSaved(value)
    }
}
