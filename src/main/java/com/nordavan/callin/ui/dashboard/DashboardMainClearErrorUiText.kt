/*
 * Wraps the main view model's error-text clear call as a no-argument callback.
 */
package com.nordavan.callin.ui.dashboard

import com.nordavan.callin.MainViewModel

internal class DashboardMainClearErrorUiText(
    private val mainViewModel: MainViewModel,
) : () -> Unit {
    override fun invoke() = mainViewModel.clearErrorUiText()
}
