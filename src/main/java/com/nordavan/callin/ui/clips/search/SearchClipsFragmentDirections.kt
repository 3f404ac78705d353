/*
 * Builds the navigation action to the global login destination from this screen by delegating to
 * MainNavGraphDirections; the private constructor leaves the companion function as the only entry
 * point.
 */
package com.nordavan.callin.ui.clips.search

import androidx.navigation.NavDirections
import com.nordavan.callin.MainNavGraphDirections

class SearchClipsFragmentDirections private constructor() {
   companion object {
      public fun actionGlobalLoginFragment(
         joinRoom: Boolean = false,
         userKickedFromRoom: Boolean = false
      ): NavDirections {
         // Both flags default to false and are passed on unchanged.
         return MainNavGraphDirections.actionGlobalLoginFragment(joinRoom, userKickedFromRoom);
      }
   }
}
