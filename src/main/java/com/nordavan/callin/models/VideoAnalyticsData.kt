/*
 * Bundles one platform's data with its list of named stats as a Parcelable. writeToParcel
 * delegates to each part's own writer, and the parcel constructor reads the parts back through
 * their CREATORs in the same sequence.
 */
package com.nordavan.callin.models

import android.os.Parcel
import android.os.Parcelable

data class VideoAnalyticsData(
    val platformData: PlatformData,
    val stats: List<VideoAnalyticsStatData>,
): Parcelable {
    // Platform data is written inline, followed by the stat count and each stat in order
    constructor(parcel: Parcel) : this(
        PlatformData.CREATOR.createFromParcel(parcel),
        List(parcel.readInt()) {
            // List(n) calls this once per index in order, so a count of 0 yields an empty list and
            // nothing more is read.
            VideoAnalyticsStatData.CREATOR.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        platformData.writeToParcel(parcel, flags)
        parcel.writeInt(stats.size)
        stats.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoAnalyticsData> {
        override fun createFromParcel(parcel: Parcel): VideoAnalyticsData {
            return VideoAnalyticsData(parcel)
        }

        override fun newArray(size: Int): Array<VideoAnalyticsData?> {
            return arrayOfNulls(size)
        }
    }
}
