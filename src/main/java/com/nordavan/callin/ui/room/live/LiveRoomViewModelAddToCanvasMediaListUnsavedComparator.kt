/*
 * Sorts unsaved canvas media items newest first by the creation time of their image, video or
 * sound resource, for lists whose elements are all CanvasItem.MediaUnsaved.
 */
package com.nordavan.callin.ui.room.live

import com.nordavan.callin.fragment.CanvasItem
import com.nordavan.callin.fragment.CanvasMediaImageItem
import com.nordavan.callin.fragment.CanvasMediaSoundItem
import com.nordavan.callin.fragment.CanvasMediaVideoItem

// Newest first; media without a known type is rejected.
class LiveRoomViewModelAddToCanvasMediaListUnsavedComparator<T> : Comparator<T> {
    /**
     * Comparing b's time against a's gives descending order, and a single item with none of the
     * three fragments throws IllegalStateException, which aborts the whole sort.
     */
    override fun compare(a: T?, b: T?): Int = compareValues(
        when (val bResource = (b as CanvasItem.MediaUnsaved).fragments.roomCanvasMediaItem.media.fragments.run {
            // The elvis chain tries image, then video, then sound, so the first non-null fragment
            // decides the timestamp.
            canvasMediaImageItem ?: canvasMediaVideoItem ?: canvasMediaSoundItem
        }) {
            is CanvasMediaImageItem -> bResource.createdAt
            is CanvasMediaVideoItem -> bResource.createdAt
            is CanvasMediaSoundItem -> bResource.createdAt
            else -> error("type not supported")
        }, when (val aResource = (a as CanvasItem.MediaUnsaved).fragments.roomCanvasMediaItem.media.fragments.run {
        canvasMediaImageItem ?: canvasMediaVideoItem ?: canvasMediaSoundItem
    }) {
            is CanvasMediaImageItem -> aResource.createdAt
            is CanvasMediaVideoItem -> aResource.createdAt
            is CanvasMediaSoundItem -> aResource.createdAt
            else -> error("type not supported")
        }
    )
}
