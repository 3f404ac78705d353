/*
 * Holds one row of an actions bottom sheet and flattens it into a Parcel by hand. writeToParcel
 * and createFromParcel must keep the same order: label, description, a flag then the icon, a flag
 * then the nested TagItem, and the divider flag. Adding or reordering a field on one side only
 * shifts every later read.
 */
package com.nordavan.callin.compose.common.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable

@Stable
data class BottomSheetActionItem(
    val label: String,
    val description: String? = null,
    @DrawableRes val icon: Int? = null,
    val tagItem: TagItem? = null,
    val showDivider: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(description)
        // A 0 or 1 marker precedes the optional icon so the reader knows whether another int
        // follows, so an icon id that is itself 0 is not read as absent.
        if (icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(icon)
        }
        if (tagItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tagItem.writeToParcel(parcel, flags)
        }

        parcel.writeInt(if (showDivider) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BottomSheetActionItem> {
        override fun createFromParcel(parcel: Parcel): BottomSheetActionItem {
            // Arguments are read positionally in write order; a null label in the parcel throws.
            return BottomSheetActionItem(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else TagItem.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BottomSheetActionItem?> {
            return arrayOfNulls(size)
        }
    }
}
