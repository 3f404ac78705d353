package com.nordavan.callin.ui.room.live

import com.nordavan.callin.fragment.CanvasItem
import com.nordavan.callin.fragment.RoomCanvasTextItem

/**
 * This filter assumes that the selected item we are attempting to remove will have the same ID as
 * the canvas item we are attempting to remove.
 */
internal class RemoveFromCanvasTextListSavedFilter(private val roomCanvasTextItem: RoomCanvasTextItem) : (CanvasItem.TextSaved) -> Boolean {

    /**
     * Only the ids are compared; other fields of the saved text item may differ and still match.
     */
    override fun invoke(selectedItem: CanvasItem.TextSaved): Boolean {
        return selectedItem.fragments.roomCanvasTextItem.id == roomCanvasTextItem.id
    }
}
