/*
 * Clears the chosen video, flags the video as updated and drops any earlier pick error.
 */
package com.nordavan.callin.ui.room.create

internal class ClearVideoAction(private val viewModel: CreateRoomViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setVideoUri(null)
        viewModel.setVideoUpdated(true)
        viewModel.setVideoPickError(null)
    }
}
