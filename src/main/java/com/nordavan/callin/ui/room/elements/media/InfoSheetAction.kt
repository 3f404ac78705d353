/*
 * Callable object that passes an info title and description to the sheet's showInfoSheet.
 */
package com.nordavan.callin.ui.room.elements.media

private class InfoSheetAction(
    private val sheet: SelectCanvasMediaBottomSheet
) : (String, String) -> Unit {
    override fun invoke(title: String, description: String) {
        sheet.showInfoSheet(title, description)
    }
}
