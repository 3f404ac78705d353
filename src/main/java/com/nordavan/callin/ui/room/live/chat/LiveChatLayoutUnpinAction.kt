/*
 * Turns a pinned canvas message into a request to show chat options of type UNPIN. It converts the
 * message to a LiveChatMessage and passes it to showLiveChatOptions, which is the only state held.
 */
package com.nordavan.callin.ui.room.live.chat

import com.nordavan.callin.fragment.CanvasItem
import com.nordavan.callin.models.LiveChatMessage
import com.nordavan.callin.models.toLiveChatMessage
import com.nordavan.callin.ui.room.live.chat.chatoptions.LiveChatOptionsType

internal class LiveChatLayoutUnpinAction(
    val showLiveChatOptions: (LiveChatOptionsType, LiveChatMessage) -> Unit
) : (CanvasItem.ChatMessagePinned) -> Unit {

    override fun invoke(pinnedChatMessage: CanvasItem.ChatMessagePinned) {
        showLiveChatOptions(LiveChatOptionsType.UNPIN, pinnedChatMessage.toLiveChatMessage())
    }

}
