/*
 * Parcelable holder of a platform's id, name and icon, written and read as three strings in that
 * same order.
 */
package com.nordavan.callin.models

import android.os.Parcel
import android.os.Parcelable

data class PlatformData(
    val id: String,
    val name: String,
    val icon: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlatformData> {
            // Reads must follow the order writeToParcel writes; !! would throw on a null string,
            // which the non-null properties rule out on write.
            override fun createFromParcel(parcel: Parcel) = PlatformData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<PlatformData>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(icon)
    }
}
