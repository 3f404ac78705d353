/*
 * Forwards both login flags, false by default, to the graph's global login action; the private
 * constructor leaves only the companion function usable.
 */
package com.nordavan.callin.ui.notifications

import androidx.navigation.NavDirections
import com.nordavan.callin.MainNavGraphDirections

class NotificationsFragmentDirections private constructor() {
    companion object {

        fun actionGlobalLoginFragment(
            joinRoom: Boolean = false,
            userKickedFromRoom: Boolean = false
        ): NavDirections = MainNavGraphDirections.actionGlobalLoginFragment(joinRoom, userKickedFromRoom)
    }
}
