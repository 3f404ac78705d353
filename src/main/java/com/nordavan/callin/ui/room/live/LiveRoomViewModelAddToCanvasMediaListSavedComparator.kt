/*
 * Sorts saved canvas media items newest first by the creation time of their image, video or sound
 * resource; every element must be a CanvasItem.MediaSaved, since both arguments are cast before
 * any field is read.
 */
package com.nordavan.callin.ui.room.live

import com.nordavan.callin.fragment.CanvasItem
import com.nordavan.callin.fragment.CanvasMediaImageItem
import com.nordavan.callin.fragment.CanvasMediaSoundItem
import com.nordavan.callin.fragment.CanvasMediaVideoItem

// Newest first; media without a known type counts as created at 0.
class LiveRoomViewModelAddToCanvasMediaListSavedComparator<T> : Comparator<T> {
    /**
     * The arguments go to compareValues as (b, a), which reverses natural order: a at 200 and b at
     * 100 gives compareValues(100, 200) < 0, so a sorts first.
     */
    override fun compare(a: T?, b: T?): Int = compareValues(
        when (val bResource = (b as CanvasItem.MediaSaved).fragments.roomCanvasMediaItem.media.fragments.run {
            // Image is tried before video and then sound, so the first non-null fragment supplies
            // the timestamp.
            canvasMediaImageItem ?: canvasMediaVideoItem ?: canvasMediaSoundItem
        }) {
            is CanvasMediaImageItem -> bResource.createdAt
            is CanvasMediaVideoItem -> bResource.createdAt
            is CanvasMediaSoundItem -> bResource.createdAt
            else -> 0L
        }, when (val aResource = (a as CanvasItem.MediaSaved).fragments.roomCanvasMediaItem.media.fragments.run {
        canvasMediaImageItem ?: canvasMediaVideoItem ?: canvasMediaSoundItem
    }) {
            is CanvasMediaImageItem -> aResource.createdAt
            is CanvasMediaVideoItem -> aResource.createdAt
            is CanvasMediaSoundItem -> aResource.createdAt
            else -> 0L
        }
    )
}
