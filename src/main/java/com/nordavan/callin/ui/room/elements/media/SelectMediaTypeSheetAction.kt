/*
 * Callable object that asks the sheet to show the media type picker.
 */
package com.nordavan.callin.ui.room.elements.media

private class SelectMediaTypeSheetAction(
    private val sheet: SelectCanvasMediaBottomSheet
) : () -> Unit {
    override fun invoke() {
        sheet.showSelectMediaTypeSheet()
    }
}
