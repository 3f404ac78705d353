/*
 * Wraps an image picker launcher lambda as a no-argument callback that calls it unchanged.
 */
package com.nordavan.callin.ui.room.elements.media.create

internal class AddStudioMediaLayoutImagePickerAction(
    private val launchImagePicker: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        launchImagePicker()
    }
}
