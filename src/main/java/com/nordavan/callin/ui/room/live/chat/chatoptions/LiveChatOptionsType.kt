/*
 * Three chat option values that cross a Parcel as their enum name: writeToParcel stores the name
 * and CREATOR maps it back with valueOf, so renaming a constant breaks reading any parcel that
 * holds the old name.
 */
package com.nordavan.callin.ui.room.live.chat.chatoptions

import android.os.Parcel
import android.os.Parcelable

enum class LiveChatOptionsType : Parcelable {
    PIN_FULL,
    PIN_ON_TIMER,
    UNPIN
    ;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<LiveChatOptionsType> {
        override fun createFromParcel(parcel: Parcel): LiveChatOptionsType {
            // A null string fails at the not-null assertion, and an unknown name makes valueOf
            // throw.
            return LiveChatOptionsType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LiveChatOptionsType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveChatOptionsType> = Creator()
    }
}
