/*
 * No-argument callback that clears the shared showLicenseOptions state.
 */
package com.nordavan.callin.ui.room.create

import androidx.compose.runtime.MutableState

internal class CreateRoomBottomSheetCreateRoomLayout3_1_25_1_2_1(
	private val showLicenseOptions: MutableState<Boolean>
) : Function0<Unit> {
	override fun invoke() {
		// The prior value is ignored, and repeated calls leave it false.
		showLicenseOptions.value = false
	}
}
