/*
 * Holds one emote's name and file, parcelled as two strings that CREATOR reads back in the same
 * order and asserts non-null. LiveChatMessage calls these methods directly to write and read
 * emotes inside its own parcel.
 */
package com.nordavan.callin.models

import android.os.Parcel
import android.os.Parcelable

data class Emote(val name: String, val file: String): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(file)
    }

    companion object CREATOR : Parcelable.Creator<Emote> {
        override fun createFromParcel(parcel: Parcel): Emote {
            return Emote(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Emote?> = arrayOfNulls(size)
    }
}
