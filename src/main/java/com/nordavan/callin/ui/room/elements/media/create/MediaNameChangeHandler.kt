/*
 * Accepts a name edit only while it has at most 50 characters. A longer edit is dropped, and the
 * previous name stays.
 */
package com.nordavan.callin.ui.room.elements.media.create

import androidx.compose.ui.text.input.TextFieldValue

internal class MediaNameChangeHandler(private val viewModel: AddCanvasMediaViewModel) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        if (value.text.length <= 50) {
            viewModel.setMediaName(value)
        }
    }
}
