/*
 * Parcelable room record that writes its User into the same parcel, right after its four strings.
 */
package com.nordavan.callin.models

import android.os.Parcel
import android.os.Parcelable

data class RoomData(
    val id: String,
    val title: String,
    val description: String,
    val photo: String?,
    val user: User,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RoomData> {
            // Reads in write order; only photo may be null, so it skips !!. The User is then read
            // from where its own writeToParcel left off.
            override fun createFromParcel(parcel: Parcel) = RoomData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                User.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<RoomData>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(title)
        writeString(description)
        writeString(photo)
        // The User is written inline rather than as a nested Parcelable, which matches the
        // User.CREATOR call on read.
        user.writeToParcel(this, flags)
    }
}
