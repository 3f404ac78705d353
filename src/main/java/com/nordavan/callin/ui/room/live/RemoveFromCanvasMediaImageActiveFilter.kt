package com.nordavan.callin.ui.room.live

import com.nordavan.callin.fragment.CanvasItem

/**
 * This filter assumes that the selected item we are attempting to remove will have the same ID as
 * the canvas item we are attempting to remove.
 */
internal class RemoveFromCanvasMediaImageActiveFilter(private val roomCanvasMediaItemId: String) : (CanvasItem.MediaImageActive) -> Boolean {

    /**
     * Matches by id alone; true marks this active media image as the one to remove.
     */
    override fun invoke(selectedItem: CanvasItem.MediaImageActive): Boolean {
        return selectedItem.fragments.roomCanvasMediaImageItem.id == roomCanvasMediaItemId
    }
}
