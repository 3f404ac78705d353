/*
 * Binds a list index to LiveRoomViewModel.saveCanvasTheme, so invoking it with a theme saves that
 * theme at the fixed index.
 */
package com.nordavan.callin.ui.room.theme

import com.nordavan.callin.fragment.RoomCanvasThemeItem
import com.nordavan.callin.ui.room.live.LiveRoomViewModel

internal class OnSaveCanvasTheme(private val viewModel: LiveRoomViewModel,
                                 private val index: Int): (RoomCanvasThemeItem) -> Unit  {
    override fun invoke(canvasTheme: RoomCanvasThemeItem) {
        viewModel.saveCanvasTheme(index, canvasTheme)
    }
}
