/*
 * Moves scheduling from the date picker to the time picker by flipping two shared Compose state
 * flags.
 */
package com.nordavan.callin.ui.room.create

import androidx.compose.runtime.MutableState

internal class SwitchToTimePickerAction(
	private val showDatePicker: MutableState<Boolean>,
	private val showTimePicker: MutableState<Boolean>
) : Function0<Unit> {
	override fun invoke() {
		// This swaps the date step for the time step in one call.
		showDatePicker.value = false
		showTimePicker.value = true
	}
}
