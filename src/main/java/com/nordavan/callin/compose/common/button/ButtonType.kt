/*
 * A Parcelable enum of the six button styles that ButtonDefaultsInternal maps to colors, parcelled
 * by constant name.
 */
package com.nordavan.callin.compose.common.button

import android.os.Parcel
import android.os.Parcelable

enum class ButtonType : Parcelable {
    PRIMARY,
    ACCENT,
    SECONDARY,
    SPECIAL,
    TERTIARY,
    GHOST;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    /**
     * Naming the companion CREATOR exposes it as the static field Android uses to rebuild the
     * value.
     */
    companion object CREATOR : Parcelable.Creator<ButtonType> {
        override fun createFromParcel(parcel: Parcel): ButtonType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ButtonType?> {
            return arrayOfNulls(size)
        }
    }
}
