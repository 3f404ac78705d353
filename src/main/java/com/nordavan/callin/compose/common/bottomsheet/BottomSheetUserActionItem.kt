/*
 * Describes a bottom sheet button by its text, an optional icon, and a ButtonType and ButtonSize
 * that default to TERTIARY and MEDIUM. writeToParcel writes the text, an icon presence flag and
 * the icon, then lets type and size write themselves. createFromParcel reads them back in that
 * order through each type's CREATOR.
 */
package com.nordavan.callin.compose.common.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType

@Stable
data class BottomSheetUserActionItem(
    val text: String,
    @DrawableRes val icon: Int? = null,
    val buttonType: ButtonType = ButtonType.TERTIARY,
    val buttonSize: ButtonSize = ButtonSize.MEDIUM
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // A 0 marker means no icon follows; 1 means the next int is the icon.
        if (icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(icon)
        }
        // These writes must match what the ButtonType and ButtonSize CREATORs read, or the size is
        // misread.
        buttonType.writeToParcel(parcel, flags)
        buttonSize.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BottomSheetUserActionItem> {
        override fun createFromParcel(parcel: Parcel): BottomSheetUserActionItem {
            return BottomSheetUserActionItem(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                ButtonType.CREATOR.createFromParcel(parcel),
                ButtonSize.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BottomSheetUserActionItem?> {
            return arrayOfNulls(size)
        }
    }
}
