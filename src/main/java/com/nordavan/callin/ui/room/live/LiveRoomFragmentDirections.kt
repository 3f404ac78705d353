/*
 * Exposes only the global login action, delegating to MainNavGraphDirections with both flags false
 * by default; instances cannot be created.
 */
package com.nordavan.callin.ui.room.live

import androidx.navigation.NavDirections
import com.nordavan.callin.MainNavGraphDirections

class LiveRoomFragmentDirections private constructor() {
	companion object {
		fun actionGlobalLoginFragment(joinRoom: Boolean = false, userKickedFromRoom: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalLoginFragment(joinRoom, userKickedFromRoom)
	}
}
