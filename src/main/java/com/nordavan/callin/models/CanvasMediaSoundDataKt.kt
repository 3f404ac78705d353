/*
 * Converts sound media between the parcelable CanvasMediaSoundData and the generated fragment
 * types used by room canvas, canvas and inbox queries. Readers take the canvasMediaSoundItem
 * fragment out of a wrapper and return null when it is absent. Writers build a wrapper whose only
 * non-null fragment is a fresh CanvasMediaSoundItem copied field by field. JvmName fixes the
 * Java-visible class name as CanvasMediaSoundDataKt.
 */
@file:JvmName("CanvasMediaSoundDataKt")

package com.nordavan.callin.models

import com.nordavan.callin.fragment.CanvasMediaItem
import com.nordavan.callin.fragment.CanvasMediaSoundItem
import com.nordavan.callin.fragment.RoomCanvasMediaItem
import com.nordavan.callin.fragment.RoomCanvasMediaSoundItem
import com.nordavan.callin.query.content.inbox.InboxQuery

/**
 * Returns null when the room item's media holds a different fragment, for example a video, since
 * only the sound fragment is read.
 */
fun RoomCanvasMediaItem.toCanvasMediaSoundData(): CanvasMediaSoundData? =
    this.media.fragments.canvasMediaSoundItem?.toCanvasMediaSoundData()

fun InboxQuery.CanvasMedium.toCanvasMediaSoundData(): CanvasMediaSoundData? =
    this.fragments.canvasMediaSoundItem?.toCanvasMediaSoundData()

/**
 * Copies all nine fields one to one and never returns null, so a caller already holding a sound
 * fragment needs no check.
 */
fun CanvasMediaSoundItem.toCanvasMediaSoundData(): CanvasMediaSoundData =
    CanvasMediaSoundData(
        id = this.id,
        name = this.name,
        mediaId = this.mediaId,
        mediaUrl = this.mediaUrl,
        durationSec = this.durationSec,
        isSaved = this.isSaved,
        shouldLoop = this.shouldLoop,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt
    )

/**
 * Builds a detached room item: isActive is false and attachedAt null whatever the source was, so a
 * room item taken through toCanvasMediaSoundData and back loses both. The room item id reuses the
 * sound id, and the two leading nulls fill the other fragment slots by position.
 */
fun CanvasMediaSoundData.toCanvasRoomMediaItem(): RoomCanvasMediaItem =
    RoomCanvasMediaItem(
        id = this.id,
        isActive = false,
        attachedAt = null,
        media = RoomCanvasMediaItem.Media(
            __typename = "CanvasMediaSound",
            fragments = RoomCanvasMediaItem.Media.Fragments(
                null,
                null,
                canvasMediaSoundItem = CanvasMediaSoundItem(
                    id = this.id,
                    name = this.name,
                    mediaId = this.mediaId,
                    mediaUrl = this.mediaUrl,
                    durationSec = this.durationSec,
                    createdAt = this.createdAt,
                    updatedAt = this.updatedAt,
                    isSaved = this.isSaved,
                    shouldLoop = this.shouldLoop
                )
            )
        )
    )

/**
 * Unlike the room and inbox writers, __typename here is the literal CanvasMediaItem; the first two
 * fragment slots are null by position.
 */
fun CanvasMediaSoundData.toCanvasMediaItem(): CanvasMediaItem =
    CanvasMediaItem(
        __typename = "CanvasMediaItem",
        fragments = CanvasMediaItem.Fragments(
            null,
            null,
            canvasMediaSoundItem = CanvasMediaSoundItem(
                id = this.id,
                name = this.name,
                mediaId = this.mediaId,
                mediaUrl = this.mediaUrl,
                durationSec = this.durationSec,
                createdAt = this.createdAt,
                updatedAt = this.updatedAt,
                isSaved = this.isSaved,
                shouldLoop = this.shouldLoop
            )
        )
    )

fun CanvasMediaItem.toCanvasMediaSoundData(): CanvasMediaSoundData? =
    this.fragments.canvasMediaSoundItem?.toCanvasMediaSoundData()

/**
 * Keeps the room item's own id, isActive and attachedAt and copies the inner sound fields into a
 * fresh CanvasMediaSoundItem, so the outer and inner ids can differ.
 */
fun RoomCanvasMediaItem.toRoomCanvasMediaSoundItem(): RoomCanvasMediaSoundItem? {
    // Non-sound media yields null rather than an item with an empty fragment.
    val item = this.media.fragments.canvasMediaSoundItem ?: return null
    return RoomCanvasMediaSoundItem(
        id = this.id,
        isActive = this.isActive,
        attachedAt = this.attachedAt,
        media = RoomCanvasMediaSoundItem.Media(
            __typename = "CanvasMediaSound",
            fragments = RoomCanvasMediaSoundItem.Media.Fragments(
                canvasMediaSoundItem = CanvasMediaSoundItem(
                    id = item.id,
                    name = item.name,
                    mediaId = item.mediaId,
                    mediaUrl = item.mediaUrl,
                    durationSec = item.durationSec,
                    createdAt = item.createdAt,
                    updatedAt = item.updatedAt,
                    isSaved = item.isSaved,
                    shouldLoop = item.shouldLoop
                )
            )
        )
    )
}

/**
 * The single null fills the first inbox fragment slot, leaving the sound fragment as the second
 * and only one set.
 */
fun CanvasMediaSoundData.toInboxCanvasMedium(): InboxQuery.CanvasMedium =
    InboxQuery.CanvasMedium(
        __typename = "CanvasMediaSound",
        fragments = InboxQuery.CanvasMedium.Fragments(
            null,
            canvasMediaSoundItem = CanvasMediaSoundItem(
                id = this.id,
                name = this.name,
                mediaId = this.mediaId,
                mediaUrl = this.mediaUrl,
                durationSec = this.durationSec,
                createdAt = this.createdAt,
                updatedAt = this.updatedAt,
                isSaved = this.isSaved,
                shouldLoop = this.shouldLoop
            )
        )
    )
