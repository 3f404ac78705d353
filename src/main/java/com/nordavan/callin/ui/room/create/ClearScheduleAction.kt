/*
 * Callback that resets the view model's schedule through setScheduleAtCalendar each time it runs.
 */
package com.nordavan.callin.ui.room.create

internal class ClearScheduleAction(
	private val viewModel: CreateRoomViewModel
) : Function0<Unit> {
	override fun invoke() {
		// Passing null clears any schedule previously set in the view model.
		viewModel.setScheduleAtCalendar(null)
	}
}
