/*
 * Focus callback for the description field. The description and flag are values taken when the
 * object was built, so on blur it sends back exactly those values, not any later edit, unless a
 * new instance has replaced this one.
 */
package com.nordavan.callin.ui.room.create

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue

internal class DescriptionFocusChangeAction(
	private val viewModel: CreateRoomViewModel,
	private val description: TextFieldValue,
	private val isDescriptionFocusedOnce: Boolean
) : Function1<FocusState, Unit> {
	override fun invoke(focusState: FocusState) {
		// Focus only ever sets the flag to true; blur re-sends the captured description and flag.
		if (focusState.isFocused) {
			viewModel.setIsDescriptionFocusedOnce(true)
		} else {
			viewModel.setDescription(description, isDescriptionFocusedOnce)
		}
	}
}
