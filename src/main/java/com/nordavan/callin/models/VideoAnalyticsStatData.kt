/*
 * Pairs a stat name with a Double value and moves the pair through a Parcel, writing the name and
 * then the value, and reading them back in that order.
 */
package com.nordavan.callin.models

import android.os.Parcel
import android.os.Parcelable

data class VideoAnalyticsStatData(
    val name: String,
    val value: Double,
): Parcelable {
    /**
     * A null name in the parcel makes !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeDouble(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoAnalyticsStatData> {
        override fun createFromParcel(parcel: Parcel): VideoAnalyticsStatData {
            return VideoAnalyticsStatData(parcel)
        }

        override fun newArray(size: Int): Array<VideoAnalyticsStatData?> {
            return arrayOfNulls(size)
        }
    }
}
