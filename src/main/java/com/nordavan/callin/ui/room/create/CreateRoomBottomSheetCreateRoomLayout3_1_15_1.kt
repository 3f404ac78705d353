package com.nordavan.callin.ui.room.create

import androidx.compose.runtime.MutableState

internal class CreateRoomBottomSheetCreateRoomLayout3_1_15_1(
	private val showDatePicker: MutableState<Boolean>
) : Function0<Unit> {
	override fun invoke() {
		// Scheduling starts with the date step; the time step comes after.
		showDatePicker.value = true
	}
}
