/*
 * A two-string callback that passes a title and a description through to the bottom sheet's
 * showInfoSheet.
 */
package com.nordavan.callin.ui.room.elements.media.create

internal class OnCreateViewInfoSheetAction(
    private val sheet: AddCanvasMediaBottomSheet,
): (String, String) -> Unit {

    override fun invoke(title: String, description: String) {
        sheet.showInfoSheet(title, description)
    }
}
