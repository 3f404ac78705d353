/*
 * Text-change callback for the description field. It forwards each new TextFieldValue to the view
 * model's setDescription along with the stored focus flag.
 */
package com.nordavan.callin.ui.room.create

import androidx.compose.ui.text.input.TextFieldValue

internal class DescriptionChangeAction(
	private val viewModel: CreateRoomViewModel,
	private val isDescriptionFocusedOnce: Boolean
) : Function1<TextFieldValue, Unit> {
	override fun invoke(it: TextFieldValue) {
		// Every edit carries the focus flag captured when this handler was built.
		viewModel.setDescription(it, isDescriptionFocusedOnce)
	}
}
