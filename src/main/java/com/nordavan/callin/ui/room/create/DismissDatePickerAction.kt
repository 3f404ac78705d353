/*
 * Dismiss-request callback for the date picker. It shares the showDatePicker state and only ever
 * writes false to it.
 */
package com.nordavan.callin.ui.room.create

import androidx.compose.runtime.MutableState

internal class DismissDatePickerAction(
	private val showDatePicker: MutableState<Boolean>
) : Function0<Unit> {
	override fun invoke() {
		// This closes the date picker without moving on to the time step.
		showDatePicker.value = false
	}
}
