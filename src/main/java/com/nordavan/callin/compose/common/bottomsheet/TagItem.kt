/*
 * Carries a tag's text, colour type and optional drawable through a Parcel by hand. writeToParcel
 * and CREATOR.createFromParcel must keep the same field order: text, then the TagType, then a
 * presence flag for the icon.
 */
package com.nordavan.callin.compose.common.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable
import com.nordavan.callin.compose.common.tag.TagType

/**
 * A tag shown at the end of a BottomSheetActionItem.
 */
@Stable
data class TagItem(
    val text: String?,
    val tagType: TagType,
    @DrawableRes val icon: Int? = null
) : Parcelable {

    /**
     * The order here is the contract createFromParcel reads back. Changing it breaks every parcel
     * already written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        tagType.writeToParcel(parcel, flags)
        // A nullable Int has no parcel form, so a 0 or 1 flag comes first. Example: icon = null
        // writes only 0, and icon = 5 writes 1 and then 5.
        if (icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(icon)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TagItem> {
        override fun createFromParcel(parcel: Parcel): TagItem {
            // Kotlin evaluates the arguments left to right, which matches the write order.
            return TagItem(
                parcel.readString(),
                TagType.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TagItem?> {
            return arrayOfNulls(size)
        }
    }
}
