/*
 * Navigates from the dashboard to the enter-slug screen through the navigation directions class,
 * as a no-argument callback.
 */
package com.nordavan.callin.ui.dashboard

import androidx.navigation.NavController

internal class DashboardOpenEnterSlugAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() =
        navController.navigate(DashboardFragmentDirections.actionDashboardFragmentToEnterSlugFragment())
}
