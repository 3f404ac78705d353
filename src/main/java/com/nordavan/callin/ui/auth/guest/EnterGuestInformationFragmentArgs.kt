/*
 * Carries the guest-information screen's two navigation arguments, and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "slug" and "popPreviousScreen". Both readers treat
 * slug as required but nullable, and default popPreviousScreen to false when its key is absent.
 */
package com.nordavan.callin.ui.auth.guest

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class EnterGuestInformationFragmentArgs(
  val slug: String?,
  val popPreviousScreen: Boolean = false
) : NavArgs {
  /**
   * Both keys are always written, even when slug is null, so passing this Bundle to fromBundle
   * gives back an equal instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("popPreviousScreen", this.popPreviousScreen)
    result.putString("slug", this.slug)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("popPreviousScreen", this.popPreviousScreen)
    result.set("slug", this.slug)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EnterGuestInformationFragmentArgs {
      bundle.setClassLoader(EnterGuestInformationFragmentArgs::class.java.getClassLoader())
      val __popPreviousScreen : Boolean
      if (bundle.containsKey("popPreviousScreen")) {
        __popPreviousScreen = bundle.getBoolean("popPreviousScreen")
      } else {
        __popPreviousScreen = false
      }
      val __slug : String?
      if (bundle.containsKey("slug")) {
        __slug = bundle.getString("slug")
      } else {
        throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
      }
      return EnterGuestInformationFragmentArgs(__slug, __popPreviousScreen)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        EnterGuestInformationFragmentArgs {
      val __popPreviousScreen : Boolean?
      if (savedStateHandle.contains("popPreviousScreen")) {
        __popPreviousScreen = savedStateHandle["popPreviousScreen"]
        // Unlike the Bundle path, a key that is present but holds null is rejected here, because
        // the Boolean field cannot hold null. Slug below accepts a stored null.
        if (__popPreviousScreen == null) {
          throw IllegalArgumentException("Argument \"popPreviousScreen\" of type boolean does not support null values")
        }
      } else {
        __popPreviousScreen = false
      }
      val __slug : String?
      if (savedStateHandle.contains("slug")) {
        __slug = savedStateHandle["slug"]
      } else {
        throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
      }
      return EnterGuestInformationFragmentArgs(__slug, __popPreviousScreen)
    }
  }
}
