/*
 * Copies the video picker's Uri and error into the view model, overwriting both each time, nulls
 * included.
 */
package com.nordavan.callin.ui.room.elements.media.create

import android.net.Uri

internal class VideoPickedHandler(private val viewModel: AddCanvasMediaViewModel) : (Uri?, String?) -> Unit {
    override fun invoke(uri: Uri?, error: String?) {
        viewModel.setMediaUri(uri)
        viewModel.setMediaPickerError(error)
    }
}
