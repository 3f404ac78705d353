/*
 * Two-argument callback that passes a title and a description unchanged to the sheet's info-sheet
 * display.
 */
package com.nordavan.callin.ui.room.create

internal class CreateRoomBottomSheetOnCreateViewInfoSheet (private val sheet: CreateRoomBottomSheet) : (String, String) -> Unit {
    override fun invoke(title: String, description: String) {
        sheet.showInfoSheet(title, description)
    }
}
