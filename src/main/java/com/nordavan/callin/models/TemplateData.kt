/*
 * Carries one template's id, title, description, thumbnail, optional channel id and optional 720
 * video link through an Android Parcel. The parcel constructor reads the fields in exactly the
 * order writeToParcel writes them, and CREATOR rebuilds instances from that stream.
 */
package com.nordavan.callin.models

import android.os.Parcel
import android.os.Parcelable

data class TemplateData(
    val id: String,
    val title: String,
    val description: String,
    val thumbnail: String,
    val channelId: String?,
    val videoUrl720: String?,
): Parcelable {
    /**
     * The first four reads use !!, so a null written into any required slot throws here; the last
     * two stay nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(thumbnail)
        parcel.writeString(channelId)
        parcel.writeString(videoUrl720)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemplateData> {
        override fun createFromParcel(parcel: Parcel): TemplateData {
            return TemplateData(parcel)
        }

        override fun newArray(size: Int): Array<TemplateData?> {
            return arrayOfNulls(size)
        }
    }
}
