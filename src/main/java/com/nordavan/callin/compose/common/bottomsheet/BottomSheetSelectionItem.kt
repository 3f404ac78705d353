/*
 * Holds a checkable title with an optional description for a bottom sheet. writeToParcel writes
 * title, description, then checked as 1 or 0, and createFromParcel reads the same three values
 * back in that order.
 */
package com.nordavan.callin.compose.common.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable

@Stable
data class BottomSheetSelectionItem(
    val title: String,
    val description: String?,
    val checked: Boolean,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        // The boolean goes as an int; the reader treats any nonzero value as checked.
        parcel.writeInt(if (checked) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BottomSheetSelectionItem> {
        override fun createFromParcel(parcel: Parcel): BottomSheetSelectionItem {
            return BottomSheetSelectionItem(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BottomSheetSelectionItem?> {
            return arrayOfNulls(size)
        }
    }
}
