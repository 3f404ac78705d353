/*
 * Holds a user's id, display name, username and optional photo so the user can travel in a Parcel;
 * the parcel constructor and writeToParcel must keep the same field order.
 */
package com.nordavan.callin.models

import android.os.Parcel
import android.os.Parcelable

data class User(
    val id: String,
    val displayName: String,
    val username: String,
    val photo: String?,
): Parcelable {
    /**
     * The first three reads use !!, so a null in those slots throws, while photo may come back
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(displayName)
        parcel.writeString(username)
        parcel.writeString(photo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
