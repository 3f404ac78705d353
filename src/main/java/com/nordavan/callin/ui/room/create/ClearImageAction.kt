/*
 * Clears the chosen image, flags the image as updated and drops any earlier pick error.
 */
package com.nordavan.callin.ui.room.create

internal class ClearImageAction(private val viewModel: CreateRoomViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setImageUri(null)
        viewModel.setImageUpdated(true)
        viewModel.setImagePickError(null)
    }
}
