/*
 * Defines the parcelable CanvasMediaVideoData and converts it to and from the generated video
 * fragment types for room canvas, canvas and inbox queries. Readers extract canvasMediaVideoItem
 * and return null when the wrapper holds another media kind. Writers wrap a copied
 * CanvasMediaVideoItem with every other fragment slot null. It mirrors the sound conversions, but
 * the video fragment sits in a different slot of each Fragments constructor.
 */
package com.nordavan.callin.models

import android.os.Parcelable
import com.nordavan.callin.fragment.CanvasMediaItem
import com.nordavan.callin.fragment.CanvasMediaVideoItem
import com.nordavan.callin.fragment.RoomCanvasMediaItem
import com.nordavan.callin.fragment.RoomCanvasMediaVideoItem
import com.nordavan.callin.query.content.inbox.InboxQuery
import kotlinx.parcelize.Parcelize

/**
 * Carries the same nine fields as the sound data; only durationSec may be null.
 */
@Parcelize
data class CanvasMediaVideoData(
    val id: String,
    val name: String,
    val mediaId: String,
    val mediaUrl: String,
    val durationSec: Double?,
    val isSaved: Boolean,
    val shouldLoop: Boolean,
    val createdAt: Long,
    val updatedAt: Long,
) : Parcelable

/**
 * Returns null for a canvas item whose fragment is not video, such as a sound.
 */
fun CanvasMediaItem.toCanvasMediaVideoData(): CanvasMediaVideoData? {
    return fragments.canvasMediaVideoItem?.toCanvasMediaVideoData()
}

/**
 * Arguments are positional, so their order must match the constructor: id, name, mediaId,
 * mediaUrl, durationSec, isSaved, shouldLoop, createdAt, updatedAt. Swapping two same-typed
 * parameters such as isSaved and shouldLoop would still compile but mix the values.
 */
fun CanvasMediaVideoItem.toCanvasMediaVideoData(): CanvasMediaVideoData {
    return CanvasMediaVideoData(
        id,
        name,
        mediaId,
        mediaUrl,
        durationSec,
        isSaved,
        shouldLoop,
        createdAt,
        updatedAt
    )
}

fun InboxQuery.CanvasMedium.toCanvasMediaVideoData(): CanvasMediaVideoData? {
    return fragments.canvasMediaVideoItem?.toCanvasMediaVideoData()
}

fun RoomCanvasMediaItem.toCanvasMediaVideoData(): CanvasMediaVideoData? {
    return media.fragments.canvasMediaVideoItem?.toCanvasMediaVideoData()
}

/**
 * Room metadata (id, isActive, attachedAt) comes from the room item and the media fields from its
 * inner video fragment; a non-video room item gives null.
 */
fun RoomCanvasMediaItem.toRoomCanvasMediaVideoItem(): RoomCanvasMediaVideoItem? {
    val canvasItem = media.fragments.canvasMediaVideoItem ?: return null
    return RoomCanvasMediaVideoItem(
        id = id,
        isActive = isActive,
        attachedAt = attachedAt,
        media = RoomCanvasMediaVideoItem.Media(
            __typename = "CanvasMediaVideo",
            fragments = RoomCanvasMediaVideoItem.Media.Fragments(
                canvasMediaVideoItem = CanvasMediaVideoItem(
                    id = canvasItem.id,
                    name = canvasItem.name,
                    durationSec = canvasItem.durationSec,
                    isSaved = canvasItem.isSaved,
                    shouldLoop = canvasItem.shouldLoop,
                    createdAt = canvasItem.createdAt,
                    updatedAt = canvasItem.updatedAt,
                    mediaId = canvasItem.mediaId,
                    mediaUrl = canvasItem.mediaUrl
                )
            )
        )
    )
}

/**
 * Produces a detached room item with isActive false and attachedAt null, reusing the video id as
 * the room item id; the video fragment goes in the middle slot with nulls on both sides.
 */
fun CanvasMediaVideoData.toCanvasRoomMediaItem(): RoomCanvasMediaItem {
    return RoomCanvasMediaItem(
        id = id,
        isActive = false,
        attachedAt = null,
        media = RoomCanvasMediaItem.Media(
            __typename = "CanvasMediaVideo",
            fragments = RoomCanvasMediaItem.Media.Fragments(
                null,
                canvasMediaVideoItem = CanvasMediaVideoItem(
                    id = id,
                    name = name,
                    durationSec = durationSec,
                    createdAt = createdAt,
                    updatedAt = updatedAt,
                    isSaved = isSaved,
                    shouldLoop = shouldLoop,
                    mediaId = mediaId,
                    mediaUrl = mediaUrl
                ),
                null
            )
        )
    )
}

/**
 * __typename is the literal CanvasMediaItem, and the video fragment takes the second of three
 * slots.
 */
fun CanvasMediaVideoData.toCanvasMediaItem(): CanvasMediaItem {
    return CanvasMediaItem(
        __typename = "CanvasMediaItem",
        fragments = CanvasMediaItem.Fragments(
            null,
            canvasMediaVideoItem = CanvasMediaVideoItem(
                id = id,
                name = name,
                durationSec = durationSec,
                createdAt = createdAt,
                updatedAt = updatedAt,
                isSaved = isSaved,
                shouldLoop = shouldLoop,
                mediaId = mediaId,
                mediaUrl = mediaUrl
            ),
            null
        )
    )
}

/**
 * Here the video fragment is the first inbox slot, so the trailing null fills the second.
 */
fun CanvasMediaVideoData.toInboxCanvasMedium(): InboxQuery.CanvasMedium {
    return InboxQuery.CanvasMedium(
        __typename = "CanvasMediaVideo",
        fragments = InboxQuery.CanvasMedium.Fragments(
            canvasMediaVideoItem = CanvasMediaVideoItem(
                id = id,
                name = name,
                durationSec = durationSec,
                createdAt = createdAt,
                updatedAt = updatedAt,
                isSaved = isSaved,
                shouldLoop = shouldLoop,
                mediaId = mediaId,
                mediaUrl = mediaUrl
            ),
            null
        )
    )
}
