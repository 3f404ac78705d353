/*
 * Lists the image sources and makes each one Parcelable by its name.
 */
package com.nordavan.callin.models

import android.os.Parcel
import android.os.Parcelable

enum class CanvasMediaImageType : Parcelable {
    UPLOADED,
    UNSPLASH,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The name, not the ordinal, is written. createFromParcel maps it back with valueOf, which
        // throws for a name that no constant has.
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<CanvasMediaImageType> {
        override fun createFromParcel(source: Parcel) = CanvasMediaImageType.valueOf(source.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<CanvasMediaImageType?>(size)
    }
}
