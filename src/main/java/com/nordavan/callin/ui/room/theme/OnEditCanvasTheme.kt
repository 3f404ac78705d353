/*
 * Wraps the edit-sheet callback as a one-argument function object that forwards the theme to it
 * unchanged.
 */
package com.nordavan.callin.ui.room.theme

import com.nordavan.callin.fragment.RoomCanvasThemeItem

internal class OnEditCanvasTheme(private val showEditThemeSheet: (RoomCanvasThemeItem) -> Unit): (RoomCanvasThemeItem) -> Unit  {
    override fun invoke(canvasTheme: RoomCanvasThemeItem) {
        showEditThemeSheet.invoke(canvasTheme)
    }
}
