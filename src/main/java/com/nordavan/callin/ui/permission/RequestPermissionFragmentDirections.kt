/*
 * Builds the NavDirections objects that leave the permission request screen. One goes to the
 * connect platforms screen with no arguments, one goes to the live room screen with a
 * popPreviousScreen flag, and one reaches the global login destination by delegating to
 * MainNavGraphDirections.
 */
package com.nordavan.callin.ui.permission

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.nordavan.callin.MainNavGraphDirections
import com.nordavan.callin.R

class RequestPermissionFragmentDirections private constructor() {
  /**
   * Because this is a data class, two instances with the same flag compare equal; arguments builds
   * a new Bundle on every read.
   */
  private data class ActionRequestPermissionFragmentToLiveRoomFragment(
    val popPreviousScreen: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_requestPermissionFragment_to_liveRoomFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("popPreviousScreen", this.popPreviousScreen)
        return result
      }
  }

  companion object {
    fun actionRequestPermissionFragmentToConnectPlatformsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_requestPermissionFragment_to_connectPlatformsFragment)

    fun actionRequestPermissionFragmentToLiveRoomFragment(popPreviousScreen: Boolean = false):
        NavDirections = ActionRequestPermissionFragmentToLiveRoomFragment(popPreviousScreen)

    fun actionGlobalLoginFragment(joinRoom: Boolean = false, userKickedFromRoom: Boolean = false):
        NavDirections = MainNavGraphDirections.actionGlobalLoginFragment(joinRoom,
        userKickedFromRoom)
  }
}
