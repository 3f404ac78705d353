/*
 * Carries the two string arguments, videoUrl and videoId, to the clip-publishing screen and
 * converts them to and from a Bundle or a SavedStateHandle. The writers store each value under a
 * key equal to its property name, and the companion readers look up those same keys, so renaming a
 * key on one side alone breaks the round trip. Both readers throw IllegalArgumentException instead
 * of defaulting.
 */
package com.nordavan.callin.ui.clips.publish

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PublishClipFragmentArgs(
    val videoUrl: String,
    val videoId: String
) : NavArgs {
    /**
     * Builds a new Bundle on each call, so changing it later does not touch this instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("videoUrl", this.videoUrl)
        result.putString("videoId", this.videoId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("videoUrl", this.videoUrl)
        result.set("videoId", this.videoId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PublishClipFragmentArgs {
            // Sets the class loader before any read so the Bundle is unpacked with this class's
            // loader.
            bundle.setClassLoader(PublishClipFragmentArgs::class.java.classLoader)
            val __videoUrl : String?
            if (bundle.containsKey("videoUrl")) {
                __videoUrl = bundle.getString("videoUrl")
                // A key that is present but holds null gets a different message from an absent
                // key, so the two cases can be told apart.
                if (__videoUrl == null) {
                    throw IllegalArgumentException("Argument \"videoUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"videoUrl\" is missing and does not have an android:defaultValue")
            }
            val __videoId : String?
            if (bundle.containsKey("videoId")) {
                __videoId = bundle.getString("videoId")
                if (__videoId == null) {
                    throw IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both values are non-null, so the smart cast lets them go to the
            // non-null constructor.
            return PublishClipFragmentArgs(__videoUrl, __videoId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PublishClipFragmentArgs {
            // Makes the same two checks per key as fromBundle, against the handle's contents.
            val __videoUrl : String?
            if (savedStateHandle.contains("videoUrl")) {
                __videoUrl = savedStateHandle["videoUrl"]
                if (__videoUrl == null) {
                    throw IllegalArgumentException("Argument \"videoUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"videoUrl\" is missing and does not have an android:defaultValue")
            }
            val __videoId : String?
            if (savedStateHandle.contains("videoId")) {
                __videoId = savedStateHandle["videoId"]
                if (__videoId == null) {
                    throw IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
            }
            return PublishClipFragmentArgs(__videoUrl, __videoId)
        }
    }
}
