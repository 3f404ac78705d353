/*
 * Carries two boolean navigation flags for the login screen and converts them to and from a Bundle
 * or a SavedStateHandle under the keys "joinRoom" and "userKickedFromRoom". Every reader treats a
 * missing key as false, matching the constructor defaults, so toBundle followed by fromBundle
 * gives back an equal instance.
 */
package com.nordavan.callin.ui.auth.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
  val joinRoom: Boolean = false,
  val userKickedFromRoom: Boolean = false
) : NavArgs {
  /**
   * Both keys are always written, so reading this bundle back never falls into the missing-key
   * default branch.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("joinRoom", this.joinRoom)
    result.putBoolean("userKickedFromRoom", this.userKickedFromRoom)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("joinRoom", this.joinRoom)
    result.set("userKickedFromRoom", this.userKickedFromRoom)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoginFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = LoginFragmentArgs::class.java.classLoader
      val __joinRoom : Boolean
      // Checking containsKey keeps the absent case explicit: with no key, the argument gets the
      // same false default as the constructor.
      if (bundle.containsKey("joinRoom")) {
        __joinRoom = bundle.getBoolean("joinRoom")
      } else {
        __joinRoom = false
      }
      val __userKickedFromRoom : Boolean
      if (bundle.containsKey("userKickedFromRoom")) {
        __userKickedFromRoom = bundle.getBoolean("userKickedFromRoom")
      } else {
        __userKickedFromRoom = false
      }
      return LoginFragmentArgs(__joinRoom, __userKickedFromRoom)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginFragmentArgs {
      val __joinRoom : Boolean?
      if (savedStateHandle.contains("joinRoom")) {
        // A key that is present but holds null throws instead of defaulting to false, unlike the
        // missing-key case, because a primitive boolean argument has no null value.
        __joinRoom = savedStateHandle["joinRoom"]
        if (__joinRoom == null) {
          throw IllegalArgumentException("Argument \"joinRoom\" of type boolean does not support null values")
        }
      } else {
        __joinRoom = false
      }
      val __userKickedFromRoom : Boolean?
      if (savedStateHandle.contains("userKickedFromRoom")) {
        __userKickedFromRoom = savedStateHandle["userKickedFromRoom"]
        if (__userKickedFromRoom == null) {
          throw IllegalArgumentException("Argument \"userKickedFromRoom\" of type boolean does not support null values")
        }
      } else {
        __userKickedFromRoom = false
      }
      return LoginFragmentArgs(__joinRoom, __userKickedFromRoom)
    }
  }
}
