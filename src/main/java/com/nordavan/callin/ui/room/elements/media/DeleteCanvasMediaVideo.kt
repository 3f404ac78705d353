/*
 * Binds a construction-time index to the delete callback, so callers pass only the media item
 * itself.
 */
package com.nordavan.callin.ui.room.elements.media

import com.nordavan.callin.fragment.RoomCanvasMediaItem

internal class DeleteCanvasMediaVideo (
    private val onDeleteCanvasMedia: (Int, RoomCanvasMediaItem) -> Unit,
    private val index: Int,
) : (RoomCanvasMediaItem) -> Unit {
    override fun invoke(p1: RoomCanvasMediaItem) {
        onDeleteCanvasMedia(index, p1)
    }
}
