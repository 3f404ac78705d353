/*
 * Wraps the edit-sheet function as a callable class that forwards each item to it unchanged.
 */
package com.nordavan.callin.ui.room.elements.text

import com.nordavan.callin.fragment.RoomCanvasTextItem

internal class EditTextCallback(
    private val showEditTextSheet: (item: RoomCanvasTextItem) -> Unit
): (RoomCanvasTextItem) -> Unit {
    override fun invoke(item: RoomCanvasTextItem) {
        showEditTextSheet(item)
    }
}
