package com.nordavan.callin.ui.room.elements.media

import com.nordavan.callin.fragment.RoomCanvasMediaItem

internal class ItemTypeLambda(
    private val items: List<RoomCanvasMediaItem>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // The lookup still throws when index lies outside items.
        items[index]
        // no content type is given for any item
        return null
    }
}
