package com.nordavan.callin.ui.room.elements.text

import com.nordavan.callin.fragment.RoomCanvasTextItem

// Every item shares the default (null) content type
class ItemsIndexedContentTypeAlt(
    private val items: List<RoomCanvasTextItem>
): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The list access still throws for an out-of-range index before null is returned.
        items[index]
        return null
    }
}
