/*
 * Binds one pinned canvas message to a swipe callback. Each SwipeAction received is forwarded
 * together with that message, converted to a LiveChatMessage at call time.
 */
package com.nordavan.callin.ui.room.live.chat

import com.nordavan.callin.fragment.CanvasItem
import com.nordavan.callin.models.LiveChatMessage
import com.nordavan.callin.models.toLiveChatMessage

internal class LiveChatLayoutSwipeAction(
    val onSwipeAction: (SwipeAction, LiveChatMessage) -> Unit,
    val pinnedChatMessage: CanvasItem.ChatMessagePinned,
) : (SwipeAction) -> Unit {
    override fun invoke(swipeAction: SwipeAction) {
        onSwipeAction(swipeAction, pinnedChatMessage.toLiveChatMessage())
    }

}
