/*
 * Adapts a two-argument delete callback into a one-argument item handler by fixing the index given
 * at construction.
 */
package com.nordavan.callin.ui.room.elements.media

import com.nordavan.callin.fragment.RoomCanvasMediaItem

internal class DeleteCanvasMediaImage (
    private val onDeleteCanvasMedia: (Int, RoomCanvasMediaItem) -> Unit,
    private val index: Int,
) : (RoomCanvasMediaItem) -> Unit {
    override fun invoke(p1: RoomCanvasMediaItem) {
        onDeleteCanvasMedia(index, p1)
    }
}
