/*
 * Applies a canvas layout through the view model, then updates the room's canvas only if a room id
 * exists.
 */
package com.nordavan.callin.ui.room.live

import com.nordavan.callin.type.CanvasLayout

internal class SetCanvasLayoutAction(
    private val viewModel: LiveRoomViewModel
) : (CanvasLayout) -> Unit {
    override fun invoke(canvasLayout: CanvasLayout) {
        viewModel.setCanvasLayout(canvasLayout)
        viewModel.liveRoomId?.let { roomId ->
            viewModel.updateCanvasInRoom(roomId, canvasLayout)
        }
    }
}
