package com.nordavan.callin.ui.room.live

import com.nordavan.callin.fragment.CanvasItem
import com.nordavan.callin.fragment.RoomCanvasMediaItem

/**
 * This filter assumes that the selected item we are attempting to remove will have the same ID as
 * the canvas item we are attempting to remove.
 */
internal class RemoveFromCanvasMediaListImageActiveFilter(private val roomCanvasMediaItem: RoomCanvasMediaItem) : (CanvasItem.MediaImageActive) -> Boolean {

    /**
     * Compares only ids, so any active image whose id equals the list item's id matches.
     */
    override fun invoke(selectedItem: CanvasItem.MediaImageActive): Boolean {
        return selectedItem.fragments.roomCanvasMediaImageItem.id == roomCanvasMediaItem.id
    }
}
