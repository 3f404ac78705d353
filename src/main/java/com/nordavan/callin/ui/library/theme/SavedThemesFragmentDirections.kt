/*
 * Gives this screen the global login action by delegating to MainNavGraphDirections, with both
 * flags false by default. The private constructor leaves only the companion to call.
 */
package com.nordavan.callin.ui.library.theme

import androidx.navigation.NavDirections
import com.nordavan.callin.MainNavGraphDirections

class SavedThemesFragmentDirections private constructor() {
    companion object {
        fun actionGlobalLoginFragment(
            joinRoom: Boolean = false,
            userKickedFromRoom: Boolean = false
        ): NavDirections =
            MainNavGraphDirections.actionGlobalLoginFragment(
                joinRoom,
                userKickedFromRoom
            )
    }
}
