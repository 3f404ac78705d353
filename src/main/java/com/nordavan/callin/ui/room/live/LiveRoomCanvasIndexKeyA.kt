/*
 * Uses each item's index itself as its key, so keys follow position.
 */
package com.nordavan.callin.ui.room.live

private object LiveRoomCanvasIndexKeyA : (Int) -> Any {
    override fun invoke(index: Int) = index
}
