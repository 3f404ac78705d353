/*
 * Stores the picked video and its error together, and null for either clears the earlier value.
 */
package com.nordavan.callin.ui.template.create

import android.net.Uri

internal class VideoPickResultAction(
    private val viewModel: CreateTemplateViewModel,
) : (Uri?, String?) -> Unit {
    override fun invoke(uri: Uri?, errorMessage: String?) {
        viewModel.setVideoUri(uri)
        viewModel.setVideoPickError(errorMessage)
    }
}
