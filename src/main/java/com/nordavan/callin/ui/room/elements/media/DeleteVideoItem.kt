/*
 * Binds a fixed list index to the delete callback, so a video row's delete action reports both its
 * position and its item.
 */
package com.nordavan.callin.ui.room.elements.media

import com.nordavan.callin.fragment.RoomCanvasMediaItem

internal class DeleteVideoItem(
    private val onDeleteCanvasMedia: (Int, RoomCanvasMediaItem) -> Unit,
    private val index: Int
) : (RoomCanvasMediaItem) -> Unit {

    override fun invoke(canvasMediaItem: RoomCanvasMediaItem) {
        onDeleteCanvasMedia(index, canvasMediaItem)
    }
}
