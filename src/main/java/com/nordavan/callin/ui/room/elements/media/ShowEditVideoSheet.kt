/*
 * Adapts the shared edit-sheet callback into a one-argument item handler that always supplies the
 * VIDEO media type first.
 */
package com.nordavan.callin.ui.room.elements.media

import com.nordavan.callin.fragment.RoomCanvasMediaItem
import com.nordavan.callin.util.Utility

internal class ShowEditVideoSheet (
    private val showEditCanvasMediaSheet: (Utility.CanvasMediaType, RoomCanvasMediaItem) -> Unit,
) : (RoomCanvasMediaItem) -> Unit {
    override fun invoke(p1: RoomCanvasMediaItem) {
        showEditCanvasMediaSheet(Utility.CanvasMediaType.VIDEO, p1)
    }
}
