package com.nordavan.callin.ui.room.live

import com.nordavan.callin.fragment.CanvasItem

/**
 * This filter assumes that the selected item we are attempting to remove will have the same ID as
 * the canvas item we are attempting to remove.
 */
internal class RemoveFromCanvasTextActiveFilter(private val roomCanvasTextItemId: String) : (CanvasItem.TextActive) -> Boolean {

    /**
     * Matches by id alone; true marks this active text item as the one to remove.
     */
    override fun invoke(selectedItem: CanvasItem.TextActive): Boolean {
        return selectedItem.fragments.roomCanvasTextItem.id == roomCanvasTextItemId
    }
}
