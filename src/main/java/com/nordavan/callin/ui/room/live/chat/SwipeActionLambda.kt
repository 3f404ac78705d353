/*
 * Forwards a swipe on a chat event to onSwipeAction with the event converted to a LiveChatMessage,
 * dropping the swipe when conversion yields null.
 */
package com.nordavan.callin.ui.room.live.chat

import com.nordavan.callin.fragment.LiveChatEventItem
import com.nordavan.callin.models.LiveChatMessage
import com.nordavan.callin.models.toLiveChatMessage

internal class SwipeActionLambda(
    private val onSwipeAction: (SwipeAction, LiveChatMessage) -> Unit,
    private val item: LiveChatEventItem
) : Function1<SwipeAction, Unit> {
    override fun invoke(swipeAction: SwipeAction) {
        item.toLiveChatMessage()?.let { onSwipeAction(swipeAction, it) }
    }
}
