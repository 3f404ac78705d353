/*
 * Turns a per-item key function into an index-based key by looking up items[index].
 */
package com.nordavan.callin.ui.room.live

import com.nordavan.callin.fragment.LiveChatEventItem

class LiveRoomItemsKey(private val key: (LiveChatEventItem) -> Any, private val items: List<LiveChatEventItem>) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
