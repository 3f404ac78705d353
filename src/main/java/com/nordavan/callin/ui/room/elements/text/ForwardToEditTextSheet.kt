/*
 * Adapts a sheet-opening function to the item callback type, passing each invoked item straight to
 * showEditTextSheet.
 */
package com.nordavan.callin.ui.room.elements.text

import com.nordavan.callin.fragment.RoomCanvasTextItem

internal class ForwardToEditTextSheet(private val showEditTextSheet: (RoomCanvasTextItem) -> Unit) :
    (RoomCanvasTextItem) -> Unit {
    override fun invoke(roomItem: RoomCanvasTextItem) {
        showEditTextSheet(roomItem)
    }
}
