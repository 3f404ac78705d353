package com.nordavan.callin.ui.room.live

import com.nordavan.callin.fragment.CanvasItem
import com.nordavan.callin.fragment.RoomCanvasTextItem

/**
 * This filter assumes that the selected item we are attempting to remove will have the same ID as
 * the canvas item we are attempting to remove.
 */
internal class RemoveFromCanvasTextListActiveFilter(private val roomCanvasTextItem: RoomCanvasTextItem) : (CanvasItem.TextActive) -> Boolean {

    /**
     * Compares only ids, so any active text item whose id equals the list item's matches.
     */
    override fun invoke(selectedItem: CanvasItem.TextActive): Boolean {
        return selectedItem.fragments.roomCanvasTextItem.id == roomCanvasTextItem.id
    }
}
