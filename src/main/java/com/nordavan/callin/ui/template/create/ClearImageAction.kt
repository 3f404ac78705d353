/*
 * Clears the chosen image and any image pick error together in the view model.
 */
package com.nordavan.callin.ui.template.create

internal class ClearImageAction(
    private val viewModel: CreateTemplateViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.setImageUri(imageUri = null)
        viewModel.setImagePickError(error = null)
    }
}
