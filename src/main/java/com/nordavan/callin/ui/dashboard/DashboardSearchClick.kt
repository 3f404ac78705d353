/*
 * A click callback that opens the search screen matching the dashboard tab that was selected when
 * the callback was built.
 */
package com.nordavan.callin.ui.dashboard

import androidx.navigation.NavController

internal class DashboardSearchClick(
    private val selectedTabType: DashboardListType,
    private val navController: NavController
) : Function0<Unit> {

    override fun invoke() {
        // The tab is a fixed constructor value, so a new instance must be built for a later tab
        // selection to take effect.
        when (selectedTabType) {
            DashboardListType.VIDEOS -> {
                navController.navigate(
                    DashboardFragmentDirections
                        .actionDashboardFragmentToSearchVideosFragment()
                )
            }

            DashboardListType.CLIPS -> {
                navController.navigate(
                    DashboardFragmentDirections
                        .actionDashboardFragmentToSearchClipsFragment()
                )
            }
        }
    }
}
