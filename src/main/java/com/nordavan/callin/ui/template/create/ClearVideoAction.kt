/*
 * Clears the chosen video and any video pick error together in the view model.
 */
package com.nordavan.callin.ui.template.create

internal class ClearVideoAction(
    private val viewModel: CreateTemplateViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.setVideoUri(null)
        viewModel.setVideoPickError(null)
    }
}
