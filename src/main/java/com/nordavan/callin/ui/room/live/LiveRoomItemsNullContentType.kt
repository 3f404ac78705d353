/*
 * Gives every item a null content type, whatever the item is.
 */
package com.nordavan.callin.ui.room.live

object LiveRoomItemsNullContentType : (Any) -> Any? {
    override fun invoke(item: Any) = null
}
