/*
 * Suspend callback run with a CoroutineScope. It checks the user type captured at construction and
 * sets the sheet's result only when that type fails isHostOrModerator; otherwise the result is
 * left alone.
 */
package com.nordavan.callin.ui.room.create

import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.isHostOrModerator
import kotlinx.coroutines.CoroutineScope

internal class DismissUnlessHostOrModerator(
	private val userType: Utility.UserType,
	private val sheet: CreateRoomBottomSheet
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// Only hosts and moderators keep the sheet; anyone else gets DISMISS as its result.
		if (!userType.isHostOrModerator()) {
			sheet.setResult(CreateRoomActions.DISMISS)
		}
	}
}
