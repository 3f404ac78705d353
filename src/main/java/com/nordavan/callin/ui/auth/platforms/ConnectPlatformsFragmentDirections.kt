/*
 * Builds the navigation actions that leave the connect-platforms screen. One goes to the
 * dashboard, and a global login action is delegated to MainNavGraphDirections. Each carries
 * joinRoom and userKickedFromRoom flags that default to false.
 */
package com.nordavan.callin.ui.auth.platforms

import android.os.Bundle
import androidx.navigation.NavDirections
import com.nordavan.callin.MainNavGraphDirections
import com.nordavan.callin.R

/**
 * The private constructor prevents instances; callers use the companion functions.
 */
public class ConnectPlatformsFragmentDirections private constructor() {
  private data class ActionConnectPlatformsFragmentToDashboardFragment(
    public val joinRoom: Boolean = false,
    public val userKickedFromRoom: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_connectPlatformsFragment_to_dashboardFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both flags are always put, so the destination gets false rather than a missing key when
        // the defaults are used.
        result.putBoolean("joinRoom", this.joinRoom)
        result.putBoolean("userKickedFromRoom", this.userKickedFromRoom)
        return result
      }
  }

  public companion object {
    public fun actionConnectPlatformsFragmentToDashboardFragment(joinRoom: Boolean =
        false, userKickedFromRoom: Boolean = false): NavDirections =
        ActionConnectPlatformsFragmentToDashboardFragment(joinRoom, userKickedFromRoom)

    public fun actionGlobalLoginFragment(joinRoom: Boolean = false, userKickedFromRoom: Boolean =
        false): NavDirections = MainNavGraphDirections.actionGlobalLoginFragment(joinRoom,
        userKickedFromRoom)
  }
}
