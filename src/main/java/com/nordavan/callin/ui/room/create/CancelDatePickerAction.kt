/*
 * No-argument callback bound to the date picker's shared Compose flag; each call writes false to
 * it, hiding the picker.
 */
package com.nordavan.callin.ui.room.create

import androidx.compose.runtime.MutableState

internal class CancelDatePickerAction(
	private val showDatePicker: MutableState<Boolean>
) : Function0<Unit> {
	override fun invoke() {
		// This closes the date picker and leaves the time picker and schedule untouched.
		showDatePicker.value = false
	}
}
