/*
 * Lets a lookup that takes only an index produce a key, by passing the index and items[index] to
 * the key function.
 */
package com.nordavan.callin.ui.room.elements.media

import com.nordavan.callin.fragment.RoomCanvasMediaItem

internal class ItemKeyLambda(
    private val key: (Int, RoomCanvasMediaItem) -> Any?,
    private val items: List<RoomCanvasMediaItem>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return key(index, items[index])
    }
}
