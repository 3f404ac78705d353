/*
 * Dismiss-request callback for the time picker. It writes false into the shared showTimePicker
 * state and changes nothing else.
 */
package com.nordavan.callin.ui.room.create

import androidx.compose.runtime.MutableState

internal class DismissTimePickerAction(
	private val showTimePicker: MutableState<Boolean>
) : Function0<Unit> {
	override fun invoke() {
		// This closes the time picker without saving a schedule.
		showTimePicker.value = false
	}
}
