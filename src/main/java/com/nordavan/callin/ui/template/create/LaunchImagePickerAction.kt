/*
 * Wraps the given launcher so that invoking it just starts the picker.
 */
package com.nordavan.callin.ui.template.create

private class LaunchImagePickerAction(
    private val launchImagePicker: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        launchImagePicker()
    }
}
