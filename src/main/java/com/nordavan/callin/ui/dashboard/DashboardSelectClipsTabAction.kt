/*
 * Switches the dashboard's selected tab to clips when invoked as a click callback.
 */
package com.nordavan.callin.ui.dashboard

internal class DashboardSelectClipsTabAction(
    private val viewModel: DashboardViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.setSelectedTabType(DashboardListType.CLIPS)
}
