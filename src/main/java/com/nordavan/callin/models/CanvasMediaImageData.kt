/*
 * Holds one canvas image's fields as an immutable value that writeToParcel flattens into a Parcel
 * and CREATOR rebuilds, reading each field back in the same order it was written.
 */
package com.nordavan.callin.models

import android.os.Parcel
import android.os.Parcelable
import com.nordavan.callin.util.Utility

data class CanvasMediaImageData(
    val id: String,
    val name: String,
    val mediaId: String,
    val mediaUrl: String,
    val durationSec: Double?,
    val horizontalAlignment: Utility.CanvasAlignment,
    val verticalAlignment: Utility.CanvasAlignment,
    val isSaved: Boolean,
    val createdAt: Long,
    val updatedAt: Long,
    val disappearing: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Field order here is a contract with createFromParcel: a Parcel carries no field names, so
     * both sides must change together or every later read gets the wrong value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(mediaId)
        dest.writeString(mediaUrl)
        // A presence flag precedes the optional duration
        if (durationSec == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(durationSec)
        }
        horizontalAlignment.writeToParcel(dest, flags)
        verticalAlignment.writeToParcel(dest, flags)
        // Booleans are written as the ints 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (isSaved) 1 else 0)
        dest.writeLong(createdAt)
        dest.writeLong(updatedAt)
        dest.writeInt(if (disappearing) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CanvasMediaImageData> {
        /**
         * The !! on each string read holds for data written by writeToParcel, since it writes only
         * non-null String properties.
         */
        override fun createFromParcel(source: Parcel) = CanvasMediaImageData(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            when (source.readInt()) {
                // Example: a null duration wrote only the flag 0, so no double is read here and
                // the next read is the horizontal alignment.
                0 -> null
                else -> source.readDouble()
            },
            Utility.CanvasAlignment.CREATOR.createFromParcel(source),
            Utility.CanvasAlignment.CREATOR.createFromParcel(source),
            source.readInt() != 0,
            source.readLong(),
            source.readLong(),
            source.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<CanvasMediaImageData?>(size)
    }
}
