/*
 * Carries the four navigation arguments of the permission request screen and converts them to and
 * from a Bundle or a SavedStateHandle under the same string keys. toBundle and toSavedStateHandle
 * always write all four keys, and fromBundle and fromSavedStateHandle read them back, so a round
 * trip gives an equal object. The companion readers require permissionNav and throw
 * IllegalArgumentException when it is missing or null. The other three fall back to the
 * constructor defaults when their key is absent.
 */
package com.nordavan.callin.ui.permission

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.nordavan.callin.util.Utility
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * permissionNav has no default and is the only required argument; the other three defaults match
 * what the readers use for missing keys.
 */
data class RequestPermissionFragmentArgs(
  val permissionNav: Utility.PermissionNav,
  val popPreviousScreen: Boolean = false,
  val roomId: String? = null,
  val displayName: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs on the class of Utility.PermissionNav, not on the value. Parcelable is tested
    // first, so a type implementing both interfaces is stored as Parcelable, and a type
    // implementing neither makes this method throw.
    if (Parcelable::class.java.isAssignableFrom(Utility.PermissionNav::class.java)) {
      result.putParcelable("permissionNav", this.permissionNav as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Utility.PermissionNav::class.java)) {
      result.putSerializable("permissionNav", this.permissionNav as Serializable)
    } else {
      throw UnsupportedOperationException(Utility.PermissionNav::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("popPreviousScreen", this.popPreviousScreen)
    // These keys are written even when the value is null; reading them back gives null either way.
    result.putString("roomId", this.roomId)
    result.putString("displayName", this.displayName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Utility.PermissionNav::class.java)) {
      result.set("permissionNav", this.permissionNav as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Utility.PermissionNav::class.java)) {
      result.set("permissionNav", this.permissionNav as Serializable)
    } else {
      throw UnsupportedOperationException(Utility.PermissionNav::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The Boolean is boxed into the handle; fromSavedStateHandle rejects a null found under this
    // key, unlike the Bundle path.
    result["popPreviousScreen"] = this.popPreviousScreen
    result["roomId"] = this.roomId
    result["displayName"] = this.displayName
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RequestPermissionFragmentArgs {
      // Setting the class loader lets the Bundle unmarshal a Parcelable permissionNav with this
      // app's classes rather than the system loader.
      bundle.classLoader = RequestPermissionFragmentArgs::class.java.classLoader
      val __permissionNav : Utility.PermissionNav?
      if (bundle.containsKey("permissionNav")) {
        if (Parcelable::class.java.isAssignableFrom(Utility.PermissionNav::class.java) ||
            Serializable::class.java.isAssignableFrom(Utility.PermissionNav::class.java)) {
          // bundle.get returns whatever was stored, and the cast to Utility.PermissionNav? throws
          // ClassCastException if a value of another type sits under this key.
          __permissionNav =
              bundle.get("permissionNav") as Utility.PermissionNav?
        } else {
          throw UnsupportedOperationException(Utility.PermissionNav::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__permissionNav == null) {
          throw IllegalArgumentException(
              """Argument "permissionNav" is marked as non-null but was passed a null value.""")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"permissionNav\" is missing and does not have an android:defaultValue")
      }
      val __popPreviousScreen : Boolean
      if (bundle.containsKey("popPreviousScreen")) {
        // getBoolean yields false when the stored value is not a Boolean, so a wrongly typed entry
        // reads as false instead of failing.
        __popPreviousScreen = bundle.getBoolean("popPreviousScreen")
      } else {
        __popPreviousScreen = false
      }
      val __roomId : String?
      if (bundle.containsKey("roomId")) {
        __roomId = bundle.getString("roomId")
      } else {
        __roomId = null
      }
      val __displayName : String?
      if (bundle.containsKey("displayName")) {
        __displayName = bundle.getString("displayName")
      } else {
        __displayName = null
      }
      // Example: a bundle holding only permissionNav gives popPreviousScreen false and both roomId
      // and displayName null.
      return RequestPermissionFragmentArgs(__permissionNav, __popPreviousScreen, __roomId,
          __displayName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RequestPermissionFragmentArgs {
      val __permissionNav : Utility.PermissionNav?
      if (savedStateHandle.contains("permissionNav")) {
        if (Parcelable::class.java.isAssignableFrom(Utility.PermissionNav::class.java) ||
            Serializable::class.java.isAssignableFrom(Utility.PermissionNav::class.java)) {
          // The handle's generic getter takes its type argument from the declared type of
          // __permissionNav, so no explicit cast is written here.
          __permissionNav = savedStateHandle["permissionNav"]
        } else {
          throw UnsupportedOperationException(Utility.PermissionNav::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__permissionNav == null) {
          throw IllegalArgumentException(
              """Argument "permissionNav" is marked as non-null but was passed a null value""")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"permissionNav\" is missing and does not have an android:defaultValue")
      }
      val __popPreviousScreen : Boolean?
      if (savedStateHandle.contains("popPreviousScreen")) {
        __popPreviousScreen = savedStateHandle["popPreviousScreen"]
        // Unlike fromBundle, a key that is present but holds null is an error here, because the
        // handle can store null where a Bundle boolean cannot.
        if (__popPreviousScreen == null) {
          throw IllegalArgumentException(
              """Argument "popPreviousScreen" of type boolean does not support null values""")
        }
      } else {
        __popPreviousScreen = false
      }
      val __roomId : String?
      if (savedStateHandle.contains("roomId")) {
        __roomId = savedStateHandle["roomId"]
      } else {
        __roomId = null
      }
      val __displayName : String?
      if (savedStateHandle.contains("displayName")) {
        __displayName = savedStateHandle["displayName"]
      } else {
        __displayName = null
      }
      return RequestPermissionFragmentArgs(__permissionNav, __popPreviousScreen, __roomId,
          __displayName)
    }
  }
}
