/*
 * Gives this fragment a way to reach the global login destination by forwarding to the main
 * graph's directions.
 */
package com.nordavan.callin.ui.library.elements.media

import androidx.navigation.NavDirections
import com.nordavan.callin.MainNavGraphDirections

/**
 * The private constructor means callers use only the companion function, never an instance.
 */
class SavedMediaFragmentDirections private constructor() {
  companion object {
    /**
     * Both flags default to false and are forwarded to MainNavGraphDirections unchanged.
     */
    fun actionGlobalLoginFragment(joinRoom: Boolean = false, userKickedFromRoom: Boolean = false):
        NavDirections = MainNavGraphDirections.actionGlobalLoginFragment(joinRoom,    
        userKickedFromRoom)
  }
}
