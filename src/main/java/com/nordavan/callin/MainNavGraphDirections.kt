/*
 * Builds directions for the global action to the login screen with two boolean flags; the private
 * constructor and private data class leave the companion factory as the only way to obtain them.
 */
package com.nordavan.callin

import android.os.Bundle
import androidx.navigation.NavDirections

class MainNavGraphDirections private constructor() {
    private data class ActionGlobalLoginFragment(
        val joinRoom: Boolean = false,
        val userKickedFromRoom: Boolean = false
    ) : NavDirections {
        override val actionId = R.id.action_global_loginFragment

        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read, so no caller shares one instance.
                val result = Bundle()
                result.putBoolean("joinRoom", this.joinRoom)
                result.putBoolean("userKickedFromRoom", this.userKickedFromRoom)
                return result
            }
    }

    companion object {
        fun actionGlobalLoginFragment(joinRoom: Boolean = false, userKickedFromRoom: Boolean =
                false): NavDirections = ActionGlobalLoginFragment(joinRoom, userKickedFromRoom)
    }
}
