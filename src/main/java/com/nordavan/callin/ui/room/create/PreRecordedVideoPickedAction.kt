/*
 * Forwards a video picker result to CreateRoomViewModel, storing the picked URI and any pick error
 * as a pair.
 */
package com.nordavan.callin.ui.room.create

import android.net.Uri

internal class PreRecordedVideoPickedAction(
	private val viewModel: CreateRoomViewModel
) : Function2<Uri?, String?, Unit> {
	override fun invoke(uri: Uri?, error: String?) {
		// Both are always set, so nulls clear any earlier URI or error.
		viewModel.setPreRecordedVideoUri(uri)
		viewModel.setPreRecordedVideoPickError(error)
	}
}
