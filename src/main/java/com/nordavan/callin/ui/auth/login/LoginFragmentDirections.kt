/*
 * Builds the NavDirections for the login screen's outgoing actions: one to the dashboard carrying
 * the two flags, argument-free ones to the welcome and slug screens, and a global login action.
 * The private constructor leaves the companion's factory functions as the only way to get these
 * objects.
 */
package com.nordavan.callin.ui.auth.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.nordavan.callin.MainNavGraphDirections
import com.nordavan.callin.R

class LoginFragmentDirections private constructor() {
  /**
   * Callers see only the NavDirections type; being a data class, two instances with the same flags
   * are equal.
   */
  private data class ActionLoginFragmentToDashboardFragment(
    val joinRoom: Boolean = false,
    val userKickedFromRoom: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_loginFragment_to_dashboardFragment

    /**
     * A fresh Bundle is built on every read, using the same keys that LoginFragmentArgs reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("joinRoom", this.joinRoom)
        result.putBoolean("userKickedFromRoom", this.userKickedFromRoom)
        return result
      }
  }

  companion object {
    fun actionLoginFragmentToDashboardFragment(joinRoom: Boolean = false,
        userKickedFromRoom: Boolean = false): NavDirections =
        ActionLoginFragmentToDashboardFragment(joinRoom, userKickedFromRoom)

    fun actionLoginFragmentToWelcomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_welcomeFragment)

    fun actionLoginFragmentToEnterSlugFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_enterSlugFragment)

    /**
     * Delegates to MainNavGraphDirections, so the action id comes from there rather than from this
     * class.
     */
    fun actionGlobalLoginFragment(joinRoom: Boolean = false, userKickedFromRoom: Boolean = false):
        NavDirections =
        MainNavGraphDirections.actionGlobalLoginFragment(joinRoom, userKickedFromRoom)
  }
}
