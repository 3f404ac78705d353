/*
 * Callback that stores each Boolean it receives in the shared showLicenseOptions state.
 */
package com.nordavan.callin.ui.room.create

import androidx.compose.runtime.MutableState

internal class CreateRoomBottomSheetCreateRoomLayout3_1_25_1_1_1(
	private val showLicenseOptions: MutableState<Boolean>
) : Function1<Boolean, Unit> {
	override fun invoke(it: Boolean) {
		// Both true and false are written, so one instance can open or close.
		showLicenseOptions.value = it
	}
}
