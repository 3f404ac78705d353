/*
 * Adapts a per-item content-type function to an index-based one by looking the item up in items.
 */
package com.nordavan.callin.ui.room.live

import com.nordavan.callin.fragment.LiveChatEventItem

class LiveRoomItemsContentType(
    private val contentType: (LiveChatEventItem) -> Any,
    private val items: List<LiveChatEventItem>
) : (Int) -> Any {
    override fun invoke(index: Int) = contentType(items[index])
}
