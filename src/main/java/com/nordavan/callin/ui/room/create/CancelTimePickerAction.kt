/*
 * Counterpart for the time picker: invoking it writes false into the shared showTimePicker state,
 * hiding that picker.
 */
package com.nordavan.callin.ui.room.create

import androidx.compose.runtime.MutableState

internal class CancelTimePickerAction(
	private val showTimePicker: MutableState<Boolean>
) : Function0<Unit> {
	override fun invoke() {
		// This closes the time picker only; any schedule already set is kept.
		showTimePicker.value = false
	}
}
