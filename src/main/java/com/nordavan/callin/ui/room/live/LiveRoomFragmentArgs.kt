/*
 * Converts the single navigation flag between Bundle, SavedStateHandle and a typed value, reading
 * an absent key as false.
 */
package com.nordavan.callin.ui.room.live

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LiveRoomFragmentArgs(
	val popPreviousScreen: Boolean = false,
) : NavArgs {
	fun toBundle(): Bundle =
			Bundle().apply {
				// The key string must match the one read back in fromBundle and
				// fromSavedStateHandle.
				putBoolean(
					"popPreviousScreen",
					this@LiveRoomFragmentArgs.popPreviousScreen,
				)
			}

	fun toSavedStateHandle(): SavedStateHandle =
			SavedStateHandle().apply {
				set("popPreviousScreen", this@LiveRoomFragmentArgs.popPreviousScreen)
			}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): LiveRoomFragmentArgs {
				// Sets the class loader before reading, so bundle values resolve with this class's
				// loader.
				bundle.classLoader = LiveRoomFragmentArgs::class.java.classLoader
				val __popPreviousScreen =
						if (bundle.containsKey("popPreviousScreen")) {
							bundle.getBoolean("popPreviousScreen")
						} else {
							false
						}
				return LiveRoomFragmentArgs(__popPreviousScreen)
			}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LiveRoomFragmentArgs {
				val __popPreviousScreen =
						if (savedStateHandle.contains("popPreviousScreen")) {
							// A key that is present but holds null is rejected, whereas a missing
							// key yields false.
							savedStateHandle.get<Boolean>("popPreviousScreen") ?: throw IllegalArgumentException(
								"Argument \"popPreviousScreen\" of type boolean does not support null values",
							)
						} else {
							false
						}
				return LiveRoomFragmentArgs(__popPreviousScreen)
			}
	}
}
