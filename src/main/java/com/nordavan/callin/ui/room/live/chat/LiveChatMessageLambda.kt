/*
 * Renders a plain chat message by passing the event, its basic payload and the display settings
 * straight to LiveChatMessageItem.
 */
package com.nordavan.callin.ui.room.live.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.nordavan.callin.fragment.LiveChatEventBasicItem
import com.nordavan.callin.fragment.LiveChatEventItem
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.util.Utility

internal class LiveChatMessageLambda(
    private val item: LiveChatEventItem,
    private val liveChatEventBasicItem: LiveChatEventBasicItem,
    private val userType: Utility.UserType,
    private val streamVisibilitySetting: StreamVisibilitySetting,
    private val updateTimeStampsFlow: Boolean,
    private val onLiveChatClick: (LiveChatEventItem) -> Unit
) {
    @Composable
    operator fun invoke() {
        LiveChatMessageItem(
            liveChatEventItem = item,
            liveChatEventBasicItem = liveChatEventBasicItem,
            userType = userType,
            streamVisibilitySetting = streamVisibilitySetting,
            updateTimeStampsFlow = updateTimeStampsFlow,
            onClick = remember(onLiveChatClick) { LiveChatEventClickLambda(onLiveChatClick) }
        )
    }
}
