/*
 * Renders the pinned chat message and wires its two actions: timer removal goes to onPin through a
 * LiveChatLayoutPinAction wrapper, and a click converts the pinned item to a LiveChatMessage and
 * asks showLiveChatOptions for the UNPIN option set.
 */
package com.nordavan.callin.ui.room.live.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.nordavan.callin.fragment.CanvasItem
import com.nordavan.callin.models.LiveChatMessage
import com.nordavan.callin.models.toLiveChatMessage
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.ui.room.live.chat.chatoptions.LiveChatOptionsType
import com.nordavan.callin.util.Utility

internal class PinnedChatLambda(
    private val pinnedChatMessage: CanvasItem.ChatMessagePinned,
    private val userType: Utility.UserType,
    private val streamVisibilitySetting: StreamVisibilitySetting,
    private val updateTimeStampsFlow: Boolean,
    private val onPin: (LiveChatMessage, Int?) -> Unit,
    private val showLiveChatOptions: (LiveChatOptionsType, LiveChatMessage) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Each adapter is remembered keyed on its callback, so the child gets the same instance
        // across recompositions until that callback changes.
        PinnedChatItem(
            pinnedChatMessage = pinnedChatMessage,
            userType = userType,
            streamVisibilitySetting = streamVisibilitySetting,
            updateTimeStampsFlow = updateTimeStampsFlow,
            onRemoveTimer = remember(onPin) { LiveChatLayoutPinAction(onPin) },
            onClick = remember(showLiveChatOptions) {
                { pinned -> showLiveChatOptions(LiveChatOptionsType.UNPIN, pinned.toLiveChatMessage()) }
            }
        )
    }
}
