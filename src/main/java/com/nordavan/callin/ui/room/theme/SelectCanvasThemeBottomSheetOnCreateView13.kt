/*
 * Takes two strings and forwards the title and description, in that order, to the sheet's
 * showInfoSheet.
 */
package com.nordavan.callin.ui.room.theme

internal class SelectCanvasThemeBottomSheetOnCreateView13(private val sheet: SelectCanvasThemeBottomSheet) :
    Function2<String, String, Unit> {
  override fun invoke(title: String, description: String) {
    sheet.showInfoSheet(title, description)
  }
}
