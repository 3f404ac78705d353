package com.nordavan.callin.ui.room.create

import androidx.compose.runtime.MutableState

internal class CreateRoomBottomSheetCreateRoomLayout3_1_23_1(
	private val showMoreOptions: MutableState<Boolean>
) : Function0<Unit> {
	override fun invoke() {
		// Each call flips the state, so two taps restore it.
		showMoreOptions.value = !showMoreOptions.value
	}
}
