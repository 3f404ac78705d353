/*
 * Supplies each chat event's id as its list item key, ignoring the index.
 */
package com.nordavan.callin.ui.room.live.chat

import com.nordavan.callin.fragment.LiveChatEventItem

internal object EventKeyLambda : Function2<Int, LiveChatEventItem, Any> {
    override fun invoke(index: Int, item: LiveChatEventItem): Any = item.id
}
