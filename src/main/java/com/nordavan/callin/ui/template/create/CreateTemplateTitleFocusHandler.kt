/*
 * Commits the title captured at construction to the view model when the field loses focus; gaining
 * focus does nothing.
 */
package com.nordavan.callin.ui.template.create

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue

class CreateTemplateTitleFocusHandler(
    private val viewModel: CreateTemplateViewModel,
    private val title: TextFieldValue
) : (FocusState) -> Unit {

    override fun invoke(focusState: FocusState) {
        if (!focusState.isFocused) {
            viewModel.setTitle(title)
        }
    }
}
