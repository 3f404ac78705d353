/*
 * Wraps the sheet's showEditTextSheet as a function value that takes the canvas text item to edit.
 */
package com.nordavan.callin.ui.room.elements.text

import com.nordavan.callin.fragment.RoomCanvasTextItem

internal class EditTextSheetCallback(private val sheet: SelectCanvasTextBottomSheet) : (RoomCanvasTextItem) -> Unit {
    override fun invoke(roomCanvasTextItem: RoomCanvasTextItem) {
        sheet.showEditTextSheet(roomCanvasTextItem)
    }
}
