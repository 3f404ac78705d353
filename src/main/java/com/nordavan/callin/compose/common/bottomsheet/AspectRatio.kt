/*
 * Enum of two aspect ratios that travels through a Parcel as its constant name: writeToParcel
 * writes name, and CREATOR reads it back with valueOf.
 */
package com.nordavan.callin.compose.common.bottomsheet

import android.os.Parcel
import android.os.Parcelable

enum class AspectRatio : Parcelable {
    SQUARE,
    SIXTEEN_BY_NINE;

    companion object CREATOR : Parcelable.Creator<AspectRatio> {
        override fun createFromParcel(parcel: Parcel): AspectRatio {
            // Throws if the string is null or matches no constant name.
            return AspectRatio.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AspectRatio?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
