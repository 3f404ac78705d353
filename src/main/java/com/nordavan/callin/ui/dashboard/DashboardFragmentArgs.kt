/*
 * Holds two boolean flags for the dashboard screen and converts them to and from a Bundle or a
 * SavedStateHandle, using the same two string keys in both. toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle. On every read path a missing key becomes
 * false, which matches the constructor defaults. Only the SavedStateHandle path rejects a key that
 * is present but holds null.
 */
package com.nordavan.callin.ui.dashboard

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DashboardFragmentArgs(
    val joinRoom: Boolean = false,
    val userKickedFromRoom: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("joinRoom", this.joinRoom)
        result.putBoolean("userKickedFromRoom", this.userKickedFromRoom)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("joinRoom", this.joinRoom)
        result.set("userKickedFromRoom", this.userKickedFromRoom)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DashboardFragmentArgs {
            // The class loader is set before any read so the Bundle can unmarshal its contents
            // with this app's classes.
            bundle.classLoader = DashboardFragmentArgs::class.java.classLoader
            val __joinRoom : Boolean
            // An absent key falls back to false, so an empty Bundle yields
            // DashboardFragmentArgs(false, false).
            if (bundle.containsKey("joinRoom")) {
                __joinRoom = bundle.getBoolean("joinRoom")
            } else {
                __joinRoom = false
            }
            val __userKickedFromRoom : Boolean
            if (bundle.containsKey("userKickedFromRoom")) {
                __userKickedFromRoom = bundle.getBoolean("userKickedFromRoom")
            } else {
                __userKickedFromRoom = false
            }
            return DashboardFragmentArgs(__joinRoom, __userKickedFromRoom)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DashboardFragmentArgs {
            // This is declared nullable because a SavedStateHandle lookup is untyped and can
            // return a stored null.
            val __joinRoom : Boolean?
            if (savedStateHandle.contains("joinRoom")) {
                __joinRoom = savedStateHandle["joinRoom"]
                // A key that is present but holds null fails here instead of defaulting, while a
                // missing key still gives false.
                if (__joinRoom == null) {
                    throw IllegalArgumentException("Argument \"joinRoom\" of type boolean does not support null values")
                }
            } else {
                __joinRoom = false
            }
            val __userKickedFromRoom : Boolean?
            if (savedStateHandle.contains("userKickedFromRoom")) {
                __userKickedFromRoom = savedStateHandle["userKickedFromRoom"]
                if (__userKickedFromRoom == null) {
                    throw IllegalArgumentException("Argument \"userKickedFromRoom\" of type boolean does not support null values")
                }
            } else {
                __userKickedFromRoom = false
            }
            // Both values are smart-cast to non-null Boolean, because each null case either threw
            // or was replaced by false.
            return DashboardFragmentArgs(__joinRoom, __userKickedFromRoom)
        }
    }
}
