/*
 * Opens the date picker by setting a shared Compose state flag that other UI reads.
 */
package com.nordavan.callin.ui.room.create

import androidx.compose.runtime.MutableState

internal class ShowDatePickerAction(
	private val showDatePicker: MutableState<Boolean>
) : Function0<Unit> {
	override fun invoke() {
		// Scheduling starts with the date step; the time step comes after.
		showDatePicker.value = true
	}
}
