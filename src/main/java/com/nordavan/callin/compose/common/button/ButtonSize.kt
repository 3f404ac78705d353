/*
 * A Parcelable enum of four button sizes, written to a Parcel by constant name.
 */
package com.nordavan.callin.compose.common.button

import android.os.Parcel
import android.os.Parcelable

enum class ButtonSize : Parcelable {
    LARGE,
    MEDIUM,
    SMALL,
    MINI;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ButtonSize> {
        override fun createFromParcel(parcel: Parcel): ButtonSize {
            // valueOf throws on a name this enum lacks, and !! throws on a null string, so
            // renaming a constant breaks reading older parcels.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ButtonSize?> {
            return arrayOfNulls(size)
        }
    }
}
