/*
 * Holds one canvas theme's display settings and timestamps and lets Android pass it between
 * components as a Parcelable. writeToParcel and CREATOR handle the same fields in the same order,
 * and booleans travel as ints, 1 for true and 0 for false.
 */
package com.nordavan.callin.models

import android.os.Parcel
import android.os.Parcelable

data class CanvasThemeData(
    val id: String?,
    val color: String,
    val font: String,
    val name: String,
    val isSaved: Boolean,
    val shouldShowLiveChat: Boolean,
    val shouldShowDonationBanners: Boolean,
    val shouldShowNames: Boolean,
    val shouldShowMuteIndicators: Boolean,
    val backgroundImgUrl: String?,
    val createdAt: Long,
    val updatedAt: Long,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(id)
        parcel.writeString(color)
        parcel.writeString(font)
        parcel.writeString(name)
        // The reader turns any nonzero int back into true, so only 0 means false.
        parcel.writeInt(if (isSaved) 1 else 0)
        parcel.writeInt(if (shouldShowLiveChat) 1 else 0)
        parcel.writeInt(if (shouldShowDonationBanners) 1 else 0)
        parcel.writeInt(if (shouldShowNames) 1 else 0)
        parcel.writeInt(if (shouldShowMuteIndicators) 1 else 0)
        parcel.writeString(backgroundImgUrl)
        parcel.writeLong(createdAt)
        parcel.writeLong(updatedAt)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<CanvasThemeData> {
        override fun createFromParcel(parcel: Parcel): CanvasThemeData {
            // Reads must follow the exact order of writeToParcel, because a swap would shift every
            // later field. Only id and backgroundImgUrl may come back null, and the other strings
            // are asserted non-null.
            return CanvasThemeData(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<CanvasThemeData?> = arrayOfNulls(size)
    }
}
