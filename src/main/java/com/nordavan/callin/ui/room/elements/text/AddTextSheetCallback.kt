/*
 * Wraps the sheet's showAddTextSheet as a function value, passing the optional text straight
 * through.
 */
package com.nordavan.callin.ui.room.elements.text

internal class AddTextSheetCallback(private val sheet: SelectCanvasTextBottomSheet) : (String?)-> Unit {
    override fun invoke(sheetContent: String?) {
        sheet.showAddTextSheet(sheetContent)
    }
}
