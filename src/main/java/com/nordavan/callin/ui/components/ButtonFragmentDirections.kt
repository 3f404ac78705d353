/*
 * Navigation helper with no instances: its companion delegates to the nav graph's global login
 * action, with both flags defaulting to false.
 */
package com.nordavan.callin.ui.components

import androidx.navigation.NavDirections
import com.nordavan.callin.MainNavGraphDirections

class ButtonFragmentDirections private constructor() {
    companion object {
        fun actionGlobalLoginFragment(
            joinRoom: Boolean = false,
            userKickedFromRoom: Boolean = false,
        ): NavDirections =
            MainNavGraphDirections.actionGlobalLoginFragment(joinRoom, userKickedFromRoom)
    }
}
