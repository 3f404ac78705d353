/*
 * Binds one pinned chat message to a remove-timer callback, so invoking it with no arguments
 * passes that message on.
 */
package com.nordavan.callin.ui.room.live.chat

import com.nordavan.callin.fragment.CanvasItem

internal class PinnedChatRemoveTimerAction(
    private val onRemoveTimer: (CanvasItem.ChatMessagePinned) -> Unit,
    private val pinnedChatMessage: CanvasItem.ChatMessagePinned
) : () -> Unit {
    override fun invoke() {
        onRemoveTimer(pinnedChatMessage)
    }
}
