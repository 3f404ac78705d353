/*
 * Gives this screen a global login navigation action by delegating to the main nav graph's
 * directions; the companion is its only entry point.
 */
package com.nordavan.callin.ui.library.elements.text

import androidx.navigation.NavDirections
import com.nordavan.callin.MainNavGraphDirections

class SavedTextFragmentDirections private constructor() {
    companion object {
        fun actionGlobalLoginFragment(joinRoom: Boolean = false, userKickedFromRoom: Boolean = false):
                NavDirections = MainNavGraphDirections.actionGlobalLoginFragment(joinRoom, userKickedFromRoom)
    }
}
