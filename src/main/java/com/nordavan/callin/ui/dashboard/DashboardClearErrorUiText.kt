/*
 * Wraps the dashboard view model's error-text clear call as a no-argument callback.
 */
package com.nordavan.callin.ui.dashboard

internal class DashboardClearErrorUiText(
    private val viewModel: DashboardViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.clearErrorUiText()
}
