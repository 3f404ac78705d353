/*
 * Binds a list index to a delete callback, so invoking it with an item calls onDeleteCanvasText
 * with that index and item.
 */
package com.nordavan.callin.ui.room.elements.text

import com.nordavan.callin.fragment.RoomCanvasTextItem

internal class DeleteCanvasTextAction(
    private val onDeleteCanvasText: (Int, RoomCanvasTextItem) -> Unit,
    private val index: Int,
) : (RoomCanvasTextItem) -> Unit {
    override fun invoke(roomItem: RoomCanvasTextItem) {
        onDeleteCanvasText(index, roomItem)
    }
}
