/*
 * Adapts the fragment's showLiveChatSheet method into a no-argument callback.
 */
package com.nordavan.callin.ui.room.live

internal class LiveChatSheetAction(
    private val fragment: LiveRoomFragment,
) : () -> Unit {
    override fun invoke() = fragment.showLiveChatSheet()
}
