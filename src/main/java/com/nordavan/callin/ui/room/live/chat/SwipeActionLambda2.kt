/*
 * Passes a swipe on one chat event to onSwipeAction as a LiveChatMessage; when the event has no
 * message form the swipe is ignored.
 */
package com.nordavan.callin.ui.room.live.chat

import com.nordavan.callin.fragment.LiveChatEventItem
import com.nordavan.callin.models.LiveChatMessage
import com.nordavan.callin.models.toLiveChatMessage

internal class SwipeActionLambda2(
    private val onSwipeAction: (SwipeAction, LiveChatMessage) -> Unit,
    private val item: LiveChatEventItem
) : Function1<SwipeAction, Unit> {
    override fun invoke(swipeAction: SwipeAction) {
        item.toLiveChatMessage()?.let { onSwipeAction(swipeAction, it) }
    }
}
