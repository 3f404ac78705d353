/*
 * Adapts a LiveChatBottomSheet to the (type, message) callback that the chat layout expects, and
 * forwards each call to showLiveChatOptions.
 */
package com.nordavan.callin.ui.room.live.chat

import com.nordavan.callin.models.LiveChatMessage
import com.nordavan.callin.ui.room.live.chat.chatoptions.LiveChatOptionsType

internal class LiveChatOptionsHandler(
    private val bottomSheet: LiveChatBottomSheet
) : (LiveChatOptionsType, LiveChatMessage) -> Unit {
    override fun invoke(
        type: LiveChatOptionsType,
        liveChatMessage: LiveChatMessage
    ) {
        bottomSheet.showLiveChatOptions(type, liveChatMessage)
    }

}
