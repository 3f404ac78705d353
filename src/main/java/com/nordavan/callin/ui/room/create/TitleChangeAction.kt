/*
 * Handles title field changes by forwarding every TextFieldValue to CreateRoomViewModel.setTitle,
 * so the view model holds the title.
 */
package com.nordavan.callin.ui.room.create

import androidx.compose.ui.text.input.TextFieldValue

internal class TitleChangeAction(
	private val viewModel: CreateRoomViewModel
) : Function1<TextFieldValue, Unit> {
	override fun invoke(it: TextFieldValue) {
		// Each edit, cursor and selection included, goes straight to the view model.
		viewModel.setTitle(it)
	}
}
