/*
 * Takes one RoomCanvasThemeItem and passes it to the sheet's showEditThemeSheet, keeping no state
 * beyond the sheet reference.
 */
package com.nordavan.callin.ui.room.theme

import com.nordavan.callin.fragment.RoomCanvasThemeItem

internal class SelectCanvasThemeBottomSheetOnCreateView12(private val sheet: SelectCanvasThemeBottomSheet)
    : Function1<RoomCanvasThemeItem, Unit> {
  override fun invoke(canvasTheme: RoomCanvasThemeItem) {
    sheet.showEditThemeSheet(canvasTheme)
  }
}
