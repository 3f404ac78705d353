/*
 * Gives this screen the global navigation action to login, passing both flags unchanged to the
 * shared nav-graph directions.
 */
package com.nordavan.callin.ui.library

import androidx.navigation.NavDirections
import com.nordavan.callin.MainNavGraphDirections

class AudienceSubmissionsFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalLoginFragment(joinRoom: Boolean = false, userKickedFromRoom: Boolean =
        false): NavDirections = MainNavGraphDirections.actionGlobalLoginFragment(joinRoom,
        userKickedFromRoom)
  }
}
