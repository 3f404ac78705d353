/*
 * Holds one live chat message with its sender, platform, content, timing and optional emotes, and
 * parcels it for Android. The two nullable tail fields each carry a presence flag. Emotes are
 * written inline as a count followed by each Emote's own fields, so createFromParcel must read
 * exactly the same sequence.
 */
package com.nordavan.callin.models

import android.os.Parcel
import android.os.Parcelable

data class LiveChatMessage(
    val id: String,
    val platform: String,
    val platformIcon: String,
    val senderId: String,
    val senderUrl: String?,
    val content: String,
    val timestamp: Long,
    val expireAt: Long?,
    val emotes: List<Emote>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(platform)
        parcel.writeString(platformIcon)
        parcel.writeString(senderId)
        // senderUrl is the only string here that may be null, and writeString encodes null itself,
        // so it needs no flag.
        parcel.writeString(senderUrl)
        parcel.writeString(content)
        parcel.writeLong(timestamp)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (expireAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(expireAt)
        }
        if (emotes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count lets the reader size its list and know how many Emote records follow. For
            // example, two emotes write 1, then 2, then the name and file of each.
            parcel.writeInt(emotes.size)
            emotes.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<LiveChatMessage> {
        override fun createFromParcel(parcel: Parcel): LiveChatMessage {
            return LiveChatMessage(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    val list = ArrayList<Emote>(count)
                    for (x in 0 until count) {
                        list.add(Emote.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<LiveChatMessage?> = arrayOfNulls(size)
    }
}
