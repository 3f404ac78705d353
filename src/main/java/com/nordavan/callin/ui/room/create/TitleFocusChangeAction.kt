/*
 * Focus handler for the title field that writes the captured title back to CreateRoomViewModel
 * when the field loses focus, and does nothing when it gains focus.
 */
package com.nordavan.callin.ui.room.create

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue

internal class TitleFocusChangeAction(
	private val viewModel: CreateRoomViewModel,
	private val title: TextFieldValue
) : Function1<FocusState, Unit> {
	override fun invoke(focusState: FocusState) {
		// On blur, this re-sends the title captured when the handler was built, not later edits.
		if (!focusState.isFocused) {
			viewModel.setTitle(title)
		}
	}
}
