/*
 * Binds a list index to the view model, so invoking it with an item calls saveCanvasText with that
 * index and item.
 */
package com.nordavan.callin.ui.room.elements.text

import com.nordavan.callin.fragment.RoomCanvasTextItem
import com.nordavan.callin.ui.room.live.LiveRoomViewModel

internal class SaveCanvasTextAction(
    private val viewModel: LiveRoomViewModel,
    private val index: Int,
) : (RoomCanvasTextItem) -> Unit {
    override fun invoke(roomItem: RoomCanvasTextItem) {
        viewModel.saveCanvasText(index, roomItem)
    }
}
