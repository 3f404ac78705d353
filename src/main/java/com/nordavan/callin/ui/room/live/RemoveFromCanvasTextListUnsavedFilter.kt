package com.nordavan.callin.ui.room.live

import com.nordavan.callin.fragment.CanvasItem
import com.nordavan.callin.fragment.RoomCanvasTextItem

/**
 * This filter assumes that the selected item we are attempting to remove will have the same ID as
 * the canvas item we are attempting to remove.
 */
internal class RemoveFromCanvasTextListUnsavedFilter(private val roomCanvasTextItem: RoomCanvasTextItem) : (CanvasItem.TextUnsaved) -> Boolean {

    /**
     * Only the ids are compared; other fields of the unsaved text item may differ and still match.
     */
    override fun invoke(selectedItem: CanvasItem.TextUnsaved): Boolean {
        return selectedItem.fragments.roomCanvasTextItem.id == roomCanvasTextItem.id
    }
}
