/*
 * Wraps the main view model's room-ended clear call as a no-argument callback.
 */
package com.nordavan.callin.ui.dashboard

import com.nordavan.callin.MainViewModel

internal class DashboardMainClearRoomEnded(
    private val mainViewModel: MainViewModel,
) : () -> Unit {
    override fun invoke() = mainViewModel.clearRoomEnded()
}
