/*
 * Maps each index to itself, making an item's position its key.
 */
package com.nordavan.callin.ui.room.live

private object LiveRoomCanvasIndexKeyB : (Int) -> Any {
    override fun invoke(index: Int) = index
}
