/*
 * Exposes the global login action from this screen by forwarding both flags, false unless given,
 * to MainNavGraphDirections; the class cannot be instantiated.
 */
package com.nordavan.callin.ui.components

import androidx.navigation.NavDirections
import com.nordavan.callin.MainNavGraphDirections

public class TextFieldFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalLoginFragment(joinRoom: Boolean = false, userKickedFromRoom: Boolean =
        false): NavDirections = MainNavGraphDirections.actionGlobalLoginFragment(joinRoom,
        userKickedFromRoom)
  }
}
