package com.nordavan.callin.ui.settings

import androidx.navigation.NavController

/**
 * A callback that moves the nav controller from settings to network settings through the
 * SettingsFragmentDirections action.
 */
private class NavigateToNetworkSettings(private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(SettingsFragmentDirections.actionSettingsFragmentToNetworkSettingsFragment())
    }
}
