/*
 * Carries a caller's id, name, topic and optional photo between Android components as a
 * Parcelable. The four strings are written and read in one fixed order.
 */
package com.nordavan.callin.models

import android.os.Parcel
import android.os.Parcelable

data class Caller(
    val id: String,
    val name: String,
    val topic: String,
    val photo: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Caller> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(topic)
        out.writeString(photo)
    }

    class Creator : Parcelable.Creator<Caller> {
        /**
         * Reads the strings in the same order writeToParcel writes them. Each !! throws if a
         * required string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): Caller = with(parcel) {
            Caller(
                id = readString()!!,
                name = readString()!!,
                topic = readString()!!,
                photo = readString()
            )
        }

        override fun newArray(size: Int): Array<Caller?> {
            return arrayOfNulls(size)
        }
    }
}
