/*
 * Builds the NavDirections for the guest-information screen's three exits: to the permission
 * request screen, to the live room, and to login through the graph-wide action. The first two
 * factories wrap their arguments in a private data class that pairs a fixed action id with a
 * Bundle. That Bundle is rebuilt each time arguments is read. The login factory hands its flags to
 * MainNavGraphDirections unchanged.
 */
package com.nordavan.callin.ui.auth.guest

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.nordavan.callin.MainNavGraphDirections
import com.nordavan.callin.R
import com.nordavan.callin.util.Utility.PermissionNav
import java.io.Serializable

class EnterGuestInformationFragmentDirections private constructor() {
  companion object {
    fun actionEnterGuestInformationFragmentToRequestPermissionFragment(
      permissionNav: PermissionNav,
      popPreviousScreen: Boolean = false,
      roomId: String? = null,
      displayName: String? = null,
    ): NavDirections = ActionEnterGuestInformationFragmentToRequestPermissionFragment(
      permissionNav = permissionNav,
      popPreviousScreen = popPreviousScreen,
      roomId = roomId,
      displayName = displayName
    )

    fun actionEnterGuestInformationFragmentToLiveRoomFragment(popPreviousScreen: Boolean = false):
        NavDirections = ActionEnterGuestInformationFragmentToLiveRoomFragment(popPreviousScreen)

    fun actionGlobalLoginFragment(joinRoom: Boolean = false, userKickedFromRoom: Boolean = false):
        NavDirections = MainNavGraphDirections.actionGlobalLoginFragment(joinRoom, userKickedFromRoom)
  }

}

/**
 * Being a data class, two of these directions with equal fields compare equal.
 */
private data class ActionEnterGuestInformationFragmentToRequestPermissionFragment(
  val permissionNav: PermissionNav,
  val popPreviousScreen: Boolean = false,
  val roomId: String? = null,
  val displayName: String? = null
) : NavDirections {
  override val actionId: Int =
      R.id.action_enterGuestInformationFragment_to_requestPermissionFragment

  override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      // The check on the PermissionNav class decides the storage. A Parcelable type goes in with
      // putParcelable, and otherwise a Serializable type goes in with putSerializable. If the type
      // is neither, the exception is thrown each time arguments is read, not when the direction is
      // created.
      if (Parcelable::class.java.isAssignableFrom(PermissionNav::class.java)) {
          result.putParcelable("permissionNav", this.permissionNav as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PermissionNav::class.java)) {
          result.putSerializable("permissionNav", this.permissionNav as Serializable)
      } else {
          throw UnsupportedOperationException(PermissionNav::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("popPreviousScreen", this.popPreviousScreen)
      // roomId and displayName are put even when null, so the receiving side sees the key present
      // with a null value rather than missing.
      result.putString("roomId", this.roomId)
      result.putString("displayName", this.displayName)
      return result
    }
}

private data class ActionEnterGuestInformationFragmentToLiveRoomFragment(
  val popPreviousScreen: Boolean = false
) : NavDirections {
  override val actionId: Int = R.id.action_enterGuestInformationFragment_to_liveRoomFragment

  override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      result.putBoolean("popPreviousScreen", this.popPreviousScreen)
      return result
    }
}
