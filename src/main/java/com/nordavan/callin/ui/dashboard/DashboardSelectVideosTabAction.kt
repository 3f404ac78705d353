/*
 * Switches the dashboard's selected tab to videos when invoked as a click callback.
 */
package com.nordavan.callin.ui.dashboard

internal class DashboardSelectVideosTabAction(
    private val viewModel: DashboardViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.setSelectedTabType(DashboardListType.VIDEOS)
}
