/*
 * Opens the live chat sheet after clearing the new-message indicator, so the unread marker is gone
 * by the time chat shows.
 */
package com.nordavan.callin.ui.room.live

class OpenLiveChatAction(
    private val viewModel: LiveRoomViewModel,
    private val showLiveChatSheet: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        viewModel.setShowNewMessageIndicator(false)
        showLiveChatSheet()
    }
}
