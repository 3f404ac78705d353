/*
 * Carries a video's fields between Android components through a hand-written Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order and types, because the
 * parcel is read back positionally. CREATOR rebuilds instances through that constructor.
 */
package com.nordavan.callin.ui.videos.edit

import android.os.Parcel
import android.os.Parcelable

data class VideoData(
    val createdAt: Long,
    val description: String?,
    val duration: Double,
    val id: String,
    val thumbnail: String?,
    val title: String,
    val url: String,
) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes; id, title and url are written non-null, so
     * the !! assertions hold for parcels it produced.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(createdAt)
        parcel.writeString(description)
        parcel.writeDouble(duration)
        parcel.writeString(id)
        parcel.writeString(thumbnail)
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoData> {
        override fun createFromParcel(parcel: Parcel): VideoData {
            return VideoData(parcel)
        }

        override fun newArray(size: Int): Array<VideoData?> {
            return arrayOfNulls(size)
        }
    }
}
