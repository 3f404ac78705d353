/*
 * Names the colour styles a tag can take and writes each as a Parcel by its constant name.
 */
package com.nordavan.callin.compose.common.tag

import android.os.Parcel
import android.os.Parcelable

enum class TagType : Parcelable {
    GREY,
    PRIMARY,
    SUCCESS,
    ACCENT,
    HIGHLIGHT;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name string is written, so renaming a constant makes older parcels unreadable.
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TagType> {
        override fun createFromParcel(parcel: Parcel): TagType {
            // valueOf throws on an unknown name, and the !! throws if the string is null.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TagType?> {
            return arrayOfNulls(size)
        }
    }
}
