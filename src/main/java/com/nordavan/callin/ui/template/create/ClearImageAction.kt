package com.nordavan.callin.ui.template.create

private class ClearImageAction(
    private val viewModel: CreateTemplateViewModel,
) : () -> Unit {
    /**
     * Clears the error with the image so an old message doesn't stay once the image is gone.
     */
    override fun invoke() {
        viewModel.setImageUri(uri = null)
        viewModel.setImagePickError(errorMessage = null)
    }
}
