/*
 * Forwards an edit request for one canvas media item and its media type to the owning bottom
 * sheet's showEditCanvasMediaSheet, as a callable object.
 */
package com.nordavan.callin.ui.room.elements.media

import com.nordavan.callin.fragment.RoomCanvasMediaItem
import com.nordavan.callin.util.Utility

private class EditCanvasMediaAction(
    private val sheet: SelectCanvasMediaBottomSheet
) : (Utility.CanvasMediaType, RoomCanvasMediaItem) -> Unit {
    override fun invoke(canvasMediaType: Utility.CanvasMediaType, roomCanvasMediaItem: RoomCanvasMediaItem) {
        sheet.showEditCanvasMediaSheet(canvasMediaType, roomCanvasMediaItem)
    }
}
