package com.nordavan.callin.ui.room.live

import com.nordavan.callin.fragment.CanvasItem
import com.nordavan.callin.fragment.RoomCanvasThemeItem

/**
 * This filter assumes that the selected item we are attempting to remove will have the same ID as
 * the canvas item we are attempting to remove.
 */
internal class RemoveFromCanvasThemeListSavedFilter(private val roomCanvasThemeItem: RoomCanvasThemeItem) : (CanvasItem.ThemeSaved) -> Boolean {

    /**
     * Only the ids are compared; other fields of the saved theme item may differ and still match.
     */
    override fun invoke(selectedItem: CanvasItem.ThemeSaved): Boolean {
        return selectedItem.fragments.roomCanvasThemeItem.id == roomCanvasThemeItem.id
    }
}
