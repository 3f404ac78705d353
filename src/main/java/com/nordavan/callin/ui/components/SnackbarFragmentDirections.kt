/*
 * Lets this fragment reach the graph-wide login action by passing both flags, which default to
 * false, to MainNavGraphDirections. The private constructor means the class itself can't be
 * created.
 */
package com.nordavan.callin.ui.components

import androidx.navigation.NavDirections

import com.nordavan.callin.MainNavGraphDirections

class SnackbarFragmentDirections private constructor() {
  companion object {
    fun actionGlobalLoginFragment(
      joinRoom: Boolean = false,
      userKickedFromRoom: Boolean = false
    ): NavDirections = MainNavGraphDirections.actionGlobalLoginFragment(joinRoom,
        userKickedFromRoom)
  }
}
