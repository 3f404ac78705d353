/*
 * Converts between CanvasMediaImageData and the generated canvas item fragments. Reading unwraps
 * the image fragment from a media wrapper and yields null when the wrapper holds none. Writing
 * wraps the data back into a plain or room media item. Alignments go through toCanvasAlignment
 * when building data and toCanvasOverlayAlignment when building items. disappearing has no slot in
 * an item, so it is recomputed from durationSec whenever an item becomes data.
 */
@file:JvmName("CanvasMediaImageDataKt")

package com.nordavan.callin.models

import com.nordavan.callin.fragment.CanvasMediaImageItem
import com.nordavan.callin.fragment.CanvasMediaItem
import com.nordavan.callin.fragment.RoomCanvasMediaImageItem
import com.nordavan.callin.fragment.RoomCanvasMediaItem

fun RoomCanvasMediaItem.toCanvasMediaImageData() = media.fragments.canvasMediaImageItem?.toCanvasMediaImageData()

/**
 * The new room entry is always inactive and unattached, whatever the data came from, and the two
 * trailing positional fragment arguments are null, so only the image fragment is set.
 */
fun CanvasMediaImageData.toCanvasRoomMediaItem() = RoomCanvasMediaItem(
    id = id,
    isActive = false,
    attachedAt = null,
    media = RoomCanvasMediaItem.Media(
        __typename = "CanvasMediaImage",
        fragments = RoomCanvasMediaItem.Media.Fragments(
            canvasMediaImageItem = CanvasMediaImageItem(
                id = id,
                name = name,
                mediaId = mediaId,
                mediaUrl = mediaUrl,
                horizontalAlignment = horizontalAlignment.toCanvasOverlayAlignment(),
                verticalAlignment = verticalAlignment.toCanvasOverlayAlignment(),
                isSaved = isSaved,
                createdAt = createdAt,
                updatedAt = updatedAt,
                durationSec = durationSec,
            ),
            null,
            null,
        ),
    ),
)

/**
 * Builds the same image fragment as toCanvasRoomMediaItem but without the room wrapper, so there
 * is no active or attachment state to fill in.
 */
fun CanvasMediaImageData.toCanvasMediaItem() = CanvasMediaItem(
    __typename = "CanvasMediaItem",
    fragments = CanvasMediaItem.Fragments(
        canvasMediaImageItem = CanvasMediaImageItem(
            id = id,
            name = name,
            mediaId = mediaId,
            mediaUrl = mediaUrl,
            horizontalAlignment = horizontalAlignment.toCanvasOverlayAlignment(),
            verticalAlignment = verticalAlignment.toCanvasOverlayAlignment(),
            isSaved = isSaved,
            createdAt = createdAt,
            updatedAt = updatedAt,
            durationSec = durationSec,
        ),
        null,
        null,
    ),
)

fun CanvasMediaItem.toCanvasMediaImageData() = fragments.canvasMediaImageItem?.toCanvasMediaImageData()

/**
 * Example: an item with durationSec 5.0 gives disappearing true, and one with null gives false,
 * whatever disappearing held before the data was turned into an item.
 */
fun CanvasMediaImageItem.toCanvasMediaImageData() = CanvasMediaImageData(
    id = id,
    name = name,
    mediaId = mediaId,
    mediaUrl = mediaUrl,
    horizontalAlignment = horizontalAlignment.toCanvasAlignment(),
    verticalAlignment = verticalAlignment.toCanvasAlignment(),
    isSaved = isSaved,
    createdAt = createdAt,
    updatedAt = updatedAt,
    durationSec = durationSec,
    // Items with a duration disappear
    disappearing = durationSec != null,
)

/**
 * Unlike toCanvasRoomMediaItem, this keeps isActive and attachedAt and copies the alignments
 * unconverted, because both sides use the same fragment type. It returns null when the media holds
 * no image fragment.
 */
fun RoomCanvasMediaItem.toRoomCanvasMediaImageItem(): RoomCanvasMediaImageItem? {
    val imageItem = media.fragments.canvasMediaImageItem ?: return null
    return RoomCanvasMediaImageItem(
        id = id,
        isActive = isActive,
        attachedAt = attachedAt,
        media = RoomCanvasMediaImageItem.Media(
            __typename = "CanvasMediaImage",
            fragments = RoomCanvasMediaImageItem.Media.Fragments(
                canvasMediaImageItem = CanvasMediaImageItem(
                    id = imageItem.id,
                    name = imageItem.name,
                    mediaId = imageItem.mediaId,
                    mediaUrl = imageItem.mediaUrl,
                    horizontalAlignment = imageItem.horizontalAlignment,
                    verticalAlignment = imageItem.verticalAlignment,
                    isSaved = imageItem.isSaved,
                    createdAt = imageItem.createdAt,
                    updatedAt = imageItem.updatedAt,
                    durationSec = imageItem.durationSec,
                ),
            ),
        ),
    )
}
