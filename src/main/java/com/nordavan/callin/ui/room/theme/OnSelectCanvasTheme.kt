/*
 * Function object that passes a selected theme unchanged to the wrapped select callback.
 */
package com.nordavan.callin.ui.room.theme

import com.nordavan.callin.fragment.RoomCanvasThemeItem

internal class OnSelectCanvasTheme(private val onSelectCanvasTheme: (RoomCanvasThemeItem) -> Unit): (RoomCanvasThemeItem) -> Unit  {
    override fun invoke(canvasTheme: RoomCanvasThemeItem) {
        onSelectCanvasTheme.invoke(canvasTheme)
    }
}
