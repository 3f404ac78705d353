/*
 * Wraps the main view model's was-user-kicked clear call as a no-argument callback.
 */
package com.nordavan.callin.ui.dashboard

import com.nordavan.callin.MainViewModel

internal class DashboardMainClearWasUserKicked(
    private val mainViewModel: MainViewModel,
) : () -> Unit {
    override fun invoke() = mainViewModel.clearWasUserKicked()
}
