/*
 * Wraps the supplied image-picker launcher so that a click simply calls it.
 */
package com.nordavan.callin.ui.room.create

internal class ImagePickerClickAction(private val launchImagePicker: () -> Unit) : () -> Unit {
    override fun invoke() {
        launchImagePicker()
    }
}
