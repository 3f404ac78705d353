/*
 * Forwards a nullable string, null included, unchanged to the sheet's showCreateThemeSheet.
 */
package com.nordavan.callin.ui.room.theme

internal class SelectCanvasThemeBottomSheetOnCreateView11(private val sheet: SelectCanvasThemeBottomSheet)
    : Function1<String?, Unit> {
  override fun invoke(value: String?) {
    sheet.showCreateThemeSheet(value)
  }
}
