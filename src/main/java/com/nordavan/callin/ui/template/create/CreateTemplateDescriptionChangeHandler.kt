/*
 * Passes each edited description to the view model, together with the focused-once flag fixed when
 * this handler was built.
 */
package com.nordavan.callin.ui.template.create

import androidx.compose.ui.text.input.TextFieldValue

class CreateTemplateDescriptionChangeHandler(
    private val viewModel: CreateTemplateViewModel,
    private val isDescriptionFocusedOnce: Boolean
) : (TextFieldValue) -> Unit {

    override fun invoke(text: TextFieldValue) {
        viewModel.setDescription(text, isDescriptionFocusedOnce)
    }
}
