/*
 * Routes a swipe to onSwipeAction together with the event's LiveChatMessage form, or does nothing
 * at all if toLiveChatMessage returns null.
 */
package com.nordavan.callin.ui.room.live.chat

import com.nordavan.callin.fragment.LiveChatEventItem
import com.nordavan.callin.models.LiveChatMessage
import com.nordavan.callin.models.toLiveChatMessage

internal class SwipeActionLambda3(
    private val onSwipeAction: (SwipeAction, LiveChatMessage) -> Unit,
    private val item: LiveChatEventItem
) : Function1<SwipeAction, Unit> {
    override fun invoke(swipeAction: SwipeAction) {
        item.toLiveChatMessage()?.let { onSwipeAction(swipeAction, it) }
    }
}
