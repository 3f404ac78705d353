/*
 * Builds navigation actions from the settings screen, each returned as NavDirections. Three are
 * argument-free actions to other screens; the login action delegates to MainNavGraphDirections,
 * passing its two flags through.
 */
package com.nordavan.callin.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.nordavan.callin.MainNavGraphDirections
import com.nordavan.callin.R

/**
 * The private constructor blocks instances, so callers use only the companion functions.
 */
class SettingsFragmentDirections private constructor() {
  companion object {
    fun actionSettingsFragmentToComponentsListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_componentsListFragment)

    fun actionSettingsFragmentToUserSessionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_userSessionFragment)

    fun actionSettingsFragmentToNetworkSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_networkSettingsFragment)

    /**
     * Both flags default to false, so a plain call sends neither the join-room nor the
     * kicked-from-room signal.
     */
    fun actionGlobalLoginFragment(joinRoom: Boolean = false, userKickedFromRoom: Boolean = false):
        NavDirections = MainNavGraphDirections.actionGlobalLoginFragment(joinRoom, userKickedFromRoom)
  }
}
