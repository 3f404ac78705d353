/*
 * Adapts a function value into a named Function1 that only forwards the clicked chat event to
 * onLiveChatClick.
 */
package com.nordavan.callin.ui.room.live.chat

import com.nordavan.callin.fragment.LiveChatEventItem

internal class LiveChatEventClickLambda(
    private val onLiveChatClick: (LiveChatEventItem) -> Unit,
) : Function1<LiveChatEventItem, Unit> {
    override fun invoke(liveChatEventItem: LiveChatEventItem) {
        onLiveChatClick(liveChatEventItem)
    }
}
