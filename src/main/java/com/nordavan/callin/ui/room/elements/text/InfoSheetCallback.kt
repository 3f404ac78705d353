/*
 * Wraps the sheet's showInfoSheet as a two-argument function value, passing title then content.
 */
package com.nordavan.callin.ui.room.elements.text

internal class InfoSheetCallback(private val sheet: SelectCanvasTextBottomSheet) : (String, String) -> Unit {
    override fun invoke(sheetTitle: String, sheetContent: String) {
        sheet.showInfoSheet(sheetTitle, sheetContent)
    }
}
