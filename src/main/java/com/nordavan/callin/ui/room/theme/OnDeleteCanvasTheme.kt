/*
 * Adapts a two-argument delete callback to a single-argument theme callback by fixing the list
 * index given at construction.
 */
package com.nordavan.callin.ui.room.theme

import com.nordavan.callin.fragment.RoomCanvasThemeItem

internal class OnDeleteCanvasTheme(private val onDeleteCanvasTheme: (Int, RoomCanvasThemeItem) -> Unit,
                                   private val index: Int): (RoomCanvasThemeItem) -> Unit  {
    override fun invoke(canvasTheme: RoomCanvasThemeItem) {
        onDeleteCanvasTheme.invoke(index, canvasTheme)
    }
}
