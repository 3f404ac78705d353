/*
 * Forwards each edited text field value, unchanged, to the view model's setClipTitle.
 */
package com.nordavan.callin.ui.clips.publish

import androidx.compose.ui.text.input.TextFieldValue

private class ClipTitleChangeHandler(
    private val viewModel: PublishClipViewModel
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        viewModel.setClipTitle(value)
    }
}
