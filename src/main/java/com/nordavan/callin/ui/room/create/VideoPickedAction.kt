/*
 * Records a video picker result, storing the URI and error as given and always marking the video
 * updated, even when the URI is null.
 */
package com.nordavan.callin.ui.room.create

import android.net.Uri

internal class VideoPickedAction(private val viewModel: CreateRoomViewModel) : (Uri?, String?) -> Unit {
    override fun invoke(uri: Uri?, pickError: String?) {
        viewModel.setVideoUri(uri)
        viewModel.setVideoUpdated(true)
        viewModel.setVideoPickError(pickError)
    }
}
