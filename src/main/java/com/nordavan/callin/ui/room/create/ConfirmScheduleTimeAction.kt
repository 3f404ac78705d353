/*
 * Confirm handler for the time picker. It reads the Calendar held in shared Compose state, gives
 * it to the view model as the schedule when one is present, and then hides the picker.
 */
package com.nordavan.callin.ui.room.create

import androidx.compose.runtime.MutableState

import java.util.Calendar

internal class ConfirmScheduleTimeAction(
	private val viewModel: CreateRoomViewModel,
	private val selectedDateTime: MutableState<Calendar?>,
	private val showTimePicker: MutableState<Boolean>
) : Function0<Unit> {
	override fun invoke() {
		// Set the schedule time if one was selected
		val calendar = selectedDateTime.value
		// With nothing picked, the earlier schedule stays; the time picker closes either way.
		if (calendar != null) {
			viewModel.setScheduleAtCalendar(calendar)
		}
		showTimePicker.value = false
	}
}
