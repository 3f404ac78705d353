package com.nordavan.callin.ui.room.elements.text

import com.nordavan.callin.fragment.RoomCanvasTextItem

class ItemsIndexedKey(
    private val key: (index: Int, item: RoomCanvasTextItem) -> Any,
    private val items: List<RoomCanvasTextItem>

) : (Int) -> Any {
    /**
     * Maps a position to the caller's key. The index must be within items, or the list access
     * throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any {
        return key(
            index,
            items[index]
        )
    }
}
