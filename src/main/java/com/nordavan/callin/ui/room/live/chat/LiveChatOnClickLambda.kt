/*
 * Picks which options menu a tapped chat event opens. A tap on the event whose id matches the
 * pinned message offers UNPIN, and any other tap offers PIN_FULL. If the chosen message converts
 * to null, no menu opens.
 */
package com.nordavan.callin.ui.room.live.chat

import com.nordavan.callin.fragment.CanvasItem
import com.nordavan.callin.fragment.LiveChatEventItem
import com.nordavan.callin.models.LiveChatMessage
import com.nordavan.callin.models.toLiveChatMessage
import com.nordavan.callin.ui.room.live.chat.chatoptions.LiveChatOptionsType

internal class LiveChatOnClickLambda(
    private val pinnedChatMessage: CanvasItem.ChatMessagePinned?,
    private val showLiveChatOptions: (LiveChatOptionsType, LiveChatMessage) -> Unit
) : Function1<LiveChatEventItem, Unit> {
    override fun invoke(liveChatEventItem: LiveChatEventItem) {
        val (type, messageClicked) = if (pinnedChatMessage?.id == liveChatEventItem.id) {
            // Converts the pinned canvas item rather than the tapped event; for example, with
            // pinned id 7, tapping event 7 gives UNPIN and tapping event 8 gives PIN_FULL.
            LiveChatOptionsType.UNPIN to pinnedChatMessage.toLiveChatMessage()
        } else {
            LiveChatOptionsType.PIN_FULL to liveChatEventItem.toLiveChatMessage()
        }
        if (messageClicked != null) {
            showLiveChatOptions(type, messageClicked)
        }
    }
}
