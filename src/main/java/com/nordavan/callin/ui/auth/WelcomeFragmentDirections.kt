/*
 * Builds the typed navigation request from the welcome screen to the permission request screen,
 * and also offers a shortcut to the global login action. A private data class holds the four
 * arguments and packs them into a fresh Bundle, under fixed string keys, each time its arguments
 * property is read.
 */
package com.nordavan.callin.ui.auth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.nordavan.callin.MainNavGraphDirections
import com.nordavan.callin.R
import com.nordavan.callin.util.Utility
import java.io.Serializable

class WelcomeFragmentDirections private constructor() {
  /**
   * Being a data class, two requests with equal field values are equal and have equal hash codes.
   */
  private data class ActionWelcomeFragmentToRequestPermissionFragment(
    public val permissionNav: Utility.PermissionNav,
    public val popPreviousScreen: Boolean = false,
    public val roomId: String? = null,
    public val displayName: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_welcomeFragment_to_requestPermissionFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the class, not on the value, so every instance takes the same
        // branch. A Kotlin enum lands in the Serializable branch because java.lang.Enum implements
        // Serializable. The exception is reached only for a type that is neither Parcelable nor
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(Utility.PermissionNav::class.java)) {
          result.putParcelable("permissionNav", this.permissionNav as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Utility.PermissionNav::class.java)) {
          result.putSerializable("permissionNav", this.permissionNav as Serializable)
        } else {
          throw UnsupportedOperationException(Utility.PermissionNav::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("popPreviousScreen", this.popPreviousScreen)
        // Null values are stored as they are, so the roomId and displayName keys are always
        // present in the bundle, even when they are unset.
        result.putString("roomId", this.roomId)
        result.putString("displayName", this.displayName)
        return result
      }
  }

  companion object {
    public fun actionWelcomeFragmentToRequestPermissionFragment(permissionNav:
        Utility.PermissionNav, popPreviousScreen: Boolean = false, roomId: String? = null,
        displayName: String? = null): NavDirections =
        ActionWelcomeFragmentToRequestPermissionFragment(permissionNav, popPreviousScreen, roomId,
        displayName)

    /**
     * Same forwarding as in the components list directions: both flags default to false and go
     * straight to MainNavGraphDirections.
     */
    fun actionGlobalLoginFragment(joinRoom: Boolean = false, userKickedFromRoom: Boolean = false):
        NavDirections = MainNavGraphDirections.actionGlobalLoginFragment(joinRoom,
        userKickedFromRoom)
  }
}
