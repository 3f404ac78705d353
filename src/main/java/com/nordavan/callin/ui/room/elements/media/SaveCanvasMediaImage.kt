/*
 * Wraps the view model's image save call as a one-argument handler that forwards each item with
 * the index fixed at construction.
 */
package com.nordavan.callin.ui.room.elements.media

import com.nordavan.callin.fragment.RoomCanvasMediaItem
import com.nordavan.callin.ui.room.live.LiveRoomViewModel

internal class SaveCanvasMediaImage (
    private val viewModel: LiveRoomViewModel,
    private val index: Int,
) : (RoomCanvasMediaItem) -> Unit {
    override fun invoke(p1: RoomCanvasMediaItem) {
        viewModel.saveCanvasMediaImage(index, p1)
    }
}
