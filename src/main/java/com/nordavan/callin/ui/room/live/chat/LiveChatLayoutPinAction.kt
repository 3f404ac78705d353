/*
 * Adapts a pinned canvas message to the onPin callback, converting it to a LiveChatMessage and
 * passing null as the second argument.
 */
package com.nordavan.callin.ui.room.live.chat

import com.nordavan.callin.fragment.CanvasItem
import com.nordavan.callin.models.LiveChatMessage
import com.nordavan.callin.models.toLiveChatMessage

internal class LiveChatLayoutPinAction(
    val onPin: (LiveChatMessage, Int?) -> Unit
) : (CanvasItem.ChatMessagePinned) -> Unit {

    override fun invoke(pinnedChatMessage: CanvasItem.ChatMessagePinned) {
        onPin(pinnedChatMessage.toLiveChatMessage(), null)
    }

}
