/*
 * Builds the rows of the live chat list from the chat events, the pinned message, the stream state
 * and the selected tab. When there is neither a pinned message nor any event, it emits a single
 * empty-state row. Otherwise it emits an optional stream-ended row, then one keyed row per event.
 * Each event is routed by which payload fragment it carries and whether the selected tab admits
 * it. Message and payment rows sit in a swipe layout whose actions are turned into LiveChatMessage
 * values before they reach onSwipeAction.
 */
package com.nordavan.callin.ui.room.live.chat

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.res.stringResource
import com.nordavan.callin.R
import com.nordavan.callin.fragment.CanvasItem
import com.nordavan.callin.fragment.LiveChatEventItem
import com.nordavan.callin.models.LiveChatMessage
import com.nordavan.callin.models.toLiveChatMessage
import com.nordavan.callin.type.StreamStatus
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.isHostOrModerator

/**
 * Takes all inputs for one build as constructor values, so a fresh instance stands for one state
 * of the chat. Invoking it with a LazyListScope adds the rows to that scope, and both callbacks
 * are handed down to the row composables without change.
 */
internal class LiveChatLayoutItemsLambda(
    private val pinnedChatMessage: CanvasItem.ChatMessagePinned?,
    private val liveChats: List<LiveChatEventItem>,
    private val streamStatus: StreamStatus?,
    private val selectedTabType: LiveChatTabsListType,
    private val userType: Utility.UserType,
    private val streamVisibilitySetting: StreamVisibilitySetting,
    private val onSwipeAction: (SwipeAction, LiveChatMessage) -> Unit,
    private val updateTimeStampsFlow: Boolean,
    private val onLiveChatClick: (LiveChatEventItem) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // A pinned message alone is enough to skip the empty state, so with a pin and no events
        // the list holds only the stream-ended row or nothing at all.
        if (pinnedChatMessage == null && liveChats.isEmpty()) {
            lazyListScope.item {
                LiveChatEmptyState()
            }
        } else {
            // Emitted before the events so the ended notice sits above every chat row.
            if (streamStatus == StreamStatus.ENDED) {
                lazyListScope.item {
                    StreamEndedItem()
                }
            }

            // Rows are keyed by event id so they keep their state when events shift position;
            // Compose rejects the list if two events share an id.
            lazyListScope.itemsIndexed(
                liveChats,
                key = { _, item -> item.id }
            ) { _, liveChatEventItem ->
                val liveChatEventBasicItem =
                    liveChatEventItem.payload.fragments.liveChatEventBasicItem
                val liveChatEventPaymentItem =
                    liveChatEventItem.payload.fragments.liveChatEventPaymentItem
                val liveChatEventFollowItem =
                    liveChatEventItem.payload.fragments.liveChatEventFollowItem
                val liveChatEventYoutubeSuperChatItem =
                    liveChatEventItem.payload.fragments.liveChatEventYoutubeSuperChatItem
                val liveChatEventYoutubeNewMemberItem =
                    liveChatEventItem.payload.fragments.liveChatEventYoutubeNewMemberItem

                // Matches by id only; with no pinned message the right-hand side is null.
                val isPinned = liveChatEventItem.id == pinnedChatMessage?.id

                // Branches are tried in order and the first match wins, so an event carrying both
                // a super chat and a payment fragment renders as a super chat. An event that
                // matches no branch, or that the tab check filters out, still takes a keyed slot
                // but draws nothing.
                when {
                    liveChatEventBasicItem != null && selectedTabType.isAll() -> {
                        val isEnabled = userType.isHostOrModerator()
                        // Describes the current pin, not this row, so every swipeable row gets the
                        // same value for it.
                        val hasPinExpiration = pinnedChatMessage?.expireAt != null
                        // Swiping is offered only to hosts and moderators; if the event can't be
                        // converted to a LiveChatMessage, the swipe is dropped without calling
                        // onSwipeAction.
                        RevealSwipeLayout(
                            isEnabled,
                            isPinned,
                            hasPinExpiration,
                            onSwipeAction = { swipeAction ->
                                liveChatEventItem.toLiveChatMessage()?.let { onSwipeAction(swipeAction, it) }
                            },
                            content = {
                                LiveChatMessageLambda(
                                    liveChatEventItem,
                                    liveChatEventBasicItem,
                                    userType,
                                    streamVisibilitySetting,
                                    updateTimeStampsFlow,
                                    onLiveChatClick
                                )()
                            }
                        )
                    }

                    liveChatEventYoutubeSuperChatItem != null && selectedTabType.isAllOrDonations() -> {
                        val isEnabled = userType.isHostOrModerator()
                        val hasPinExpiration = pinnedChatMessage?.expireAt != null
                        RevealSwipeLayout(
                            isEnabled,
                            isPinned,
                            hasPinExpiration,
                            onSwipeAction = { swipeAction ->
                                liveChatEventItem.toLiveChatMessage()?.let { onSwipeAction(swipeAction, it) }
                            },
                            content = {
                                LiveChatPaymentLambda(
                                    liveChatEventItem,
                                    liveChatEventYoutubeSuperChatItem,
                                    userType,
                                    streamVisibilitySetting,
                                    updateTimeStampsFlow,
                                    onLiveChatClick
                                )()
                            }
                        )
                    }

                    liveChatEventPaymentItem != null && selectedTabType.isAllOrDonations() -> {
                        // Unlike the other swipeable rows, a payment with null paymentContent
                        // can't be swiped, even by a host or moderator.
                        val isEnabled =
                            userType.isHostOrModerator() && liveChatEventPaymentItem.paymentContent != null
                        val hasPinExpiration = pinnedChatMessage?.expireAt != null
                        RevealSwipeLayout(
                            isEnabled,
                            isPinned,
                            hasPinExpiration,
                            onSwipeAction = { swipeAction ->
                                liveChatEventItem.toLiveChatMessage()?.let { onSwipeAction(swipeAction, it) }
                            },
                            content = {
                                LiveChatPaymentItem(
                                    liveChatEventItem,
                                    liveChatEventPaymentItem.paymentContent,
                                    liveChatEventPaymentItem.paymentSenderId,
                                    liveChatEventPaymentItem.paymentAmount,
                                    userType,
                                    streamVisibilitySetting,
                                    updateTimeStampsFlow,
                                    { clickedItem -> onLiveChatClick(clickedItem) },
                                )
                            }
                        )
                    }

                    // Follow and new-member events are plain rows with no swipe, shown only when
                    // isAll() holds; both use the same composable with a different label.
                    liveChatEventFollowItem != null && selectedTabType.isAll() -> {
                        LiveChatFollowSubscribeItem(
                            username = liveChatEventFollowItem.followSenderId,
                            platformIcon = liveChatEventItem.platformIcon,
                            platformName = liveChatEventItem.platform,
                            label = stringResource(id = R.string.followed),
                            streamVisibilitySetting = streamVisibilitySetting
                        )
                    }

                    liveChatEventYoutubeNewMemberItem != null && selectedTabType.isAll() -> {
                        LiveChatFollowSubscribeItem(
                            username = liveChatEventYoutubeNewMemberItem.senderId,
                            platformIcon = liveChatEventItem.platformIcon,
                            platformName = liveChatEventItem.platform,
                            label = stringResource(id = R.string.subscribed),
                            streamVisibilitySetting = streamVisibilitySetting
                        )
                    }
                }
            }
        }
    }
}
