/*
 * Adapts a two-argument delete handler to a one-argument item callback by binding the list
 * position fixed at construction.
 */
package com.nordavan.callin.ui.room.elements.text

import com.nordavan.callin.fragment.RoomCanvasTextItem

internal class DeleteCanvasTextCallback(
    private val onDeleteCanvasText: (Int, RoomCanvasTextItem) -> Unit,
    private val index: Int
): (RoomCanvasTextItem) -> Unit {
    override fun invoke(item: RoomCanvasTextItem) {
        onDeleteCanvasText(index, item)
    }
}
