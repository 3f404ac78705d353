/*
 * Turns the shared delete callback into a one-argument handler that always passes the index fixed
 * at construction.
 */
package com.nordavan.callin.ui.room.elements.media

import com.nordavan.callin.fragment.RoomCanvasMediaItem

internal class DeleteCanvasMediaSound (
    private val onDeleteCanvasMedia: (Int, RoomCanvasMediaItem) -> Unit,
    private val index: Int,
) : (RoomCanvasMediaItem) -> Unit {
    override fun invoke(p1: RoomCanvasMediaItem) {
        onDeleteCanvasMedia(index, p1)
    }
}
