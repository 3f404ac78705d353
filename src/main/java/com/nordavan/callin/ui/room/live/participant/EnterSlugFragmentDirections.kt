/*
 * Builds NavDirections for the two actions that leave the slug screen and for the global login
 * action. Each factory wraps its arguments in a private data class that reports an action id and
 * packs the arguments into a new Bundle on each read. Callers only reach these through the
 * companion functions and receive plain NavDirections.
 */
package com.nordavan.callin.ui.room.live.participant

import android.os.Bundle
import androidx.navigation.NavDirections
import com.nordavan.callin.MainNavGraphDirections
import com.nordavan.callin.R

class EnterSlugFragmentDirections private constructor() {
  private data class ActionEnterSlugFragmentToEnterGuestInformationFragment(
    public val slug: String?,
    public val popPreviousScreen: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_enterSlugFragment_to_enterGuestInformationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The keys must match the argument names declared for the destination; a null slug is
        // stored as a null string under "slug".
        result.putBoolean("popPreviousScreen", this.popPreviousScreen)
        result.putString("slug", this.slug)
        return result
      }
  }

  private data class ActionEnterSlugFragmentToLiveRoomFragment(
    public val popPreviousScreen: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_enterSlugFragment_to_liveRoomFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("popPreviousScreen", this.popPreviousScreen)
        // This action carries only popPreviousScreen, which defaults to false.
        return result
      }
  }

  public companion object {
    public fun actionEnterSlugFragmentToEnterGuestInformationFragment(slug: String?,
        popPreviousScreen: Boolean = false): NavDirections =
        ActionEnterSlugFragmentToEnterGuestInformationFragment(slug, popPreviousScreen)

    public
        fun actionEnterSlugFragmentToLiveRoomFragment(popPreviousScreen: Boolean = false): NavDirections =
        ActionEnterSlugFragmentToLiveRoomFragment(popPreviousScreen)

    /**
     * Delegates to MainNavGraphDirections, so this screen can use the global login action with
     * both flags defaulting to false.
     */
    public fun actionGlobalLoginFragment(joinRoom: Boolean = false, userKickedFromRoom: Boolean =
        false): NavDirections = MainNavGraphDirections.actionGlobalLoginFragment(joinRoom,
        userKickedFromRoom)
  }
}
