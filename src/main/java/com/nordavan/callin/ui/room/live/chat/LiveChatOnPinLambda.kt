/*
 * Sends a pin request to the view model for the current live room, with the message converted to a
 * chat message input; when liveRoomId is null the request is dropped, and a null streamId is
 * passed on as is.
 */
package com.nordavan.callin.ui.room.live.chat

import com.nordavan.callin.models.LiveChatMessage
import com.nordavan.callin.models.toChatMessageInput
import com.nordavan.callin.ui.room.live.LiveRoomViewModel

internal class LiveChatOnPinLambda(private val liveRoomViewModel: LiveRoomViewModel) :
    Function2<LiveChatMessage, Int?, Unit> {
    override fun invoke(chatMessage: LiveChatMessage, streamId: Int?) {
        liveRoomViewModel.liveRoomId?.let { liveRoomId ->
            liveRoomViewModel.pinChatMessage(
                liveRoomId,
                streamId,
                chatMessage.toChatMessageInput()
            )
        }
    }
}
