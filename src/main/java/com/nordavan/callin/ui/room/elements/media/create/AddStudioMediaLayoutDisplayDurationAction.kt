/*
 * Forwards each edited duration TextFieldValue, with its text and selection intact, to
 * setDisplayDuration on the view model.
 */
package com.nordavan.callin.ui.room.elements.media.create

import androidx.compose.ui.text.input.TextFieldValue

internal class AddStudioMediaLayoutDisplayDurationAction(
    private val viewModel: AddCanvasMediaViewModel,
) : (TextFieldValue) -> Unit {
    override fun invoke(duration: TextFieldValue) {
        viewModel.setDisplayDuration(duration)
    }
}
