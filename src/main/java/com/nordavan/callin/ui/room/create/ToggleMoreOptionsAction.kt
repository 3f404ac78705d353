/*
 * Shows or hides the extra create-room options by inverting one shared Compose state flag.
 */
package com.nordavan.callin.ui.room.create

import androidx.compose.runtime.MutableState

internal class ToggleMoreOptionsAction(
	private val showMoreOptions: MutableState<Boolean>
) : Function0<Unit> {
	override fun invoke() {
		// Each call flips the state, so two taps restore it.
		showMoreOptions.value = !showMoreOptions.value
	}
}
