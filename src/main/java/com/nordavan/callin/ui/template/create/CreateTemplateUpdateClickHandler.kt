/*
 * Sends an update for an existing template with the trimmed title and description, so a title
 * typed as "  Hi " is sent as "Hi".
 */
package com.nordavan.callin.ui.template.create

import androidx.compose.ui.text.input.TextFieldValue
import com.apollographql.apollo3.api.Optional
import com.nordavan.callin.type.UpdateTemplateInput

class CreateTemplateUpdateClickHandler(
    private val templateId: String?,
    private val viewModel: CreateTemplateViewModel,
    private val title: TextFieldValue,
    private val description: TextFieldValue
) : () -> Unit {

    override fun invoke() {
        // Does nothing in create mode, where templateId is null; trimmed text is never null, so
        // both fields are always sent as present, even when empty.
        templateId?.let {
            viewModel.updateTemplate(
                templateId = it,
                input = UpdateTemplateInput(
                    title = Optional.presentIfNotNull(title.text.trim()),
                    description = Optional.presentIfNotNull(description.text.trim())
                )
            )
        }
    }
}
