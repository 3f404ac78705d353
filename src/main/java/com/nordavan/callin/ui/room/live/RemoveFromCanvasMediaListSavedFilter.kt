package com.nordavan.callin.ui.room.live

import com.nordavan.callin.fragment.CanvasItem
import com.nordavan.callin.fragment.RoomCanvasMediaItem

/**
 * This filter assumes that the selected item we are attempting to remove will have the same ID as
 * the canvas item we are attempting to remove.
 */
internal class RemoveFromCanvasMediaListSavedFilter(private val roomCanvasMediaItem: RoomCanvasMediaItem) : (CanvasItem.MediaSaved) -> Boolean {

    /**
     * Only the ids are compared; other fields of the saved media item may differ and still match.
     */
    override fun invoke(selectedItem: CanvasItem.MediaSaved): Boolean {
        return selectedItem.fragments.roomCanvasMediaItem.id == roomCanvasMediaItem.id
    }
}
