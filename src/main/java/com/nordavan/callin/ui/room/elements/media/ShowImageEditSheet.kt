/*
 * Fixes the IMAGE media type for the edit-sheet callback, so an image row's edit action passes
 * only the item and the sheet opens as IMAGE.
 */
package com.nordavan.callin.ui.room.elements.media

import com.nordavan.callin.fragment.RoomCanvasMediaItem
import com.nordavan.callin.util.Utility

internal class ShowImageEditSheet(
    private val showEditCanvasMediaSheet: (Utility.CanvasMediaType, RoomCanvasMediaItem) -> Unit
) : (RoomCanvasMediaItem) -> Unit {

    override fun invoke(canvasMediaItem: RoomCanvasMediaItem) {
        showEditCanvasMediaSheet(
            Utility.CanvasMediaType.IMAGE,
            canvasMediaItem
        )
    }
}
