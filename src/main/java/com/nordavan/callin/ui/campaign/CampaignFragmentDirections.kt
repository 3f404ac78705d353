/*
 * Exposes the global login navigation action for this screen by forwarding both flags, each
 * defaulting to false, to MainNavGraphDirections.
 */
package com.nordavan.callin.ui.campaign

import androidx.navigation.NavDirections
import com.nordavan.callin.MainNavGraphDirections

class CampaignFragmentDirections private constructor() {
    companion object {
        fun actionGlobalLoginFragment(
            joinRoom: Boolean = false,
            userKickedFromRoom: Boolean = false
        ): NavDirections = MainNavGraphDirections.actionGlobalLoginFragment(joinRoom, userKickedFromRoom)
    }
}
