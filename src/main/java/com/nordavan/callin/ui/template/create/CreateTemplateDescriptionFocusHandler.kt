/*
 * Handles focus changes on the description field: gaining focus marks it as focused once, and
 * losing focus resubmits the description captured at construction with the flag as it was then.
 */
package com.nordavan.callin.ui.template.create

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue

class CreateTemplateDescriptionFocusHandler(
    private val viewModel: CreateTemplateViewModel,
    private val description: TextFieldValue,
    private val isDescriptionFocusedOnce: Boolean
) : (FocusState) -> Unit {

    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            viewModel.setIsDescriptionFocusedOnce(true)
        } else {
            viewModel.setDescription(description, isDescriptionFocusedOnce)
        }
    }
}
