/*
 * Wraps the live room view model's error-text clear call as a no-argument callback for the
 * dashboard.
 */
package com.nordavan.callin.ui.dashboard

import com.nordavan.callin.ui.room.live.LiveRoomViewModel

internal class DashboardLiveRoomClearErrorUiText(
    private val liveRoomViewModel: LiveRoomViewModel,
) : () -> Unit {
    override fun invoke() = liveRoomViewModel.clearErrorUiText()
}
