/*
 * Lets the publish screen navigate to the app-wide login destination by delegating to
 * MainNavGraphDirections, with both flags defaulting to false.
 */
package com.nordavan.callin.ui.clips.publish

import androidx.navigation.NavDirections
import com.nordavan.callin.MainNavGraphDirections

class PublishClipFragmentDirections private constructor() {
    companion object {
        fun actionGlobalLoginFragment(joinRoom: Boolean = false, userKickedFromRoom: Boolean =
                false): NavDirections =
            MainNavGraphDirections.actionGlobalLoginFragment(joinRoom, userKickedFromRoom)
    }
}
