/*
 * Wraps the dashboard view model's success-text clear call as a no-argument callback.
 */
package com.nordavan.callin.ui.dashboard

internal class DashboardClearSuccessUiText(
    private val viewModel: DashboardViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.clearSuccessUIText()
}
