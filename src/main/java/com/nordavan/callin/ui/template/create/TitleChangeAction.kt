/*
 * Passes each edited title value, including selection and composition, straight to the view model.
 */
package com.nordavan.callin.ui.template.create

import androidx.compose.ui.text.input.TextFieldValue

internal class TitleChangeAction(
    private val viewModel: CreateTemplateViewModel,
) : (TextFieldValue) -> Unit {
    override fun invoke(updatedValue: TextFieldValue) {
        viewModel.setTitle(updatedValue)
    }
}
