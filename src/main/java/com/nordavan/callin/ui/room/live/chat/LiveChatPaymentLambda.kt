/*
 * Renders a paid chat event by unpacking the super chat payload into the content, senderId and
 * amount values that LiveChatPaymentItem takes, and forwarding the display settings unchanged.
 */
package com.nordavan.callin.ui.room.live.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.nordavan.callin.fragment.LiveChatEventItem
import com.nordavan.callin.fragment.LiveChatEventYoutubeSuperChatItem
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.util.Utility

internal class LiveChatPaymentLambda(
    private val item: LiveChatEventItem,
    private val liveChatEventYoutubeSuperChatItem: LiveChatEventYoutubeSuperChatItem,
    private val userType: Utility.UserType,
    private val streamVisibilitySetting: StreamVisibilitySetting,
    private val updateTimeStampsFlow: Boolean,
    private val onLiveChatClick: (LiveChatEventItem) -> Unit
) {
    @Composable
    operator fun invoke() {
        LiveChatPaymentItem(
            liveChatEventItem = item,
            message = liveChatEventYoutubeSuperChatItem.content,
            username = liveChatEventYoutubeSuperChatItem.senderId,
            amount = liveChatEventYoutubeSuperChatItem.amount,
            userType = userType,
            streamVisibilitySetting = streamVisibilitySetting,
            updateTimeStampsFlow = updateTimeStampsFlow,
            onClick = remember(onLiveChatClick) { LiveChatEventClickLambda(onLiveChatClick) }
        )
    }
}
