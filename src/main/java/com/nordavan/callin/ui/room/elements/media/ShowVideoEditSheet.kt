/*
 * Fixes the VIDEO media type for the edit-sheet callback, so a video row's edit action passes only
 * the item and the sheet opens as VIDEO.
 */
package com.nordavan.callin.ui.room.elements.media

import com.nordavan.callin.fragment.RoomCanvasMediaItem
import com.nordavan.callin.util.Utility

internal class ShowVideoEditSheet(
    private val showEditCanvasMediaSheet: (Utility.CanvasMediaType, RoomCanvasMediaItem) -> Unit
) : (RoomCanvasMediaItem) -> Unit {

    override fun invoke(canvasMediaItem: RoomCanvasMediaItem) {
        showEditCanvasMediaSheet(
            Utility.CanvasMediaType.VIDEO,
            canvasMediaItem
        )
    }
}
