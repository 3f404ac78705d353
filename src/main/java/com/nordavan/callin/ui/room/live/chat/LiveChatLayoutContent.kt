/*
 * Lays out the live chat column in three parts: an optional swipeable pinned message, a tab row
 * once any chat events exist, and a reversed lazy list of chat items. A single swipe handler turns
 * swipe actions into unpin, timed-pin options or pin calls. The pinned header and the list items
 * share that handler. The click and pin handlers are built anew on each composition and passed
 * down with the constructor's values, and the content must run inside a ColumnScope.
 */
package com.nordavan.callin.ui.room.live.chat

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection

import com.nordavan.callin.compose.common.tab.CustomTabRow
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.fragment.CanvasItem
import com.nordavan.callin.fragment.LiveChatEventItem
import com.nordavan.callin.models.LiveChatMessage
import com.nordavan.callin.type.StreamStatus
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.ui.room.live.chat.chatoptions.LiveChatOptionsType
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.isHostOrModerator

/**
 * Holds everything one render of the chat column needs. tabsList is a MutableState, so reading its
 * value inside the tab row ties recomposition to changes in the tabs.
 */
internal class LiveChatLayoutContent(
    private val pinnedChatMessage: CanvasItem.ChatMessagePinned?,
    private val userType: Utility.UserType,
    private val liveChats: List<LiveChatEventItem>,
    private val state: LazyListState,
    private val showLiveChatOptions: (LiveChatOptionsType, LiveChatMessage) -> Unit,
    private val liveRoomViewModel: LiveRoomViewModel,
    private val streamVisibilitySetting: StreamVisibilitySetting,
    private val updateTimeStampsFlow: Boolean,
    private val dirty: Int,
    private val tabsList: MutableState<List<Int>>,
    private val selectedTabType: LiveChatTabsListType,
    private val viewModel: LiveChatViewModel,
    private val streamStatus: StreamStatus?
) {

    /**
     * Declared on ColumnScope so the tab row can use align with a horizontal Alignment, which only
     * that scope provides.
     */
    @Composable
    operator fun ColumnScope.invoke() {

        // Clicks on the pinned message and on list items go through this handler, which is given
        // the current pinned message.
        val liveChatClickHandler = LiveChatOnClickLambda(
            pinnedChatMessage = pinnedChatMessage,
            showLiveChatOptions = showLiveChatOptions
        )
        // The same pin handler serves the pinned header's content and the pin and remove-timer
        // swipe actions.
        val pinHandler = LiveChatOnPinLambda(liveRoomViewModel = liveRoomViewModel)
        // A null message makes any swipe a no-op, and actions not listed here fall into the empty
        // else branch.
        val swipeHandler: (SwipeAction, LiveChatMessage?) -> Unit = { swipeAction, liveChatMessage ->
            liveChatMessage?.let { message ->
                when (swipeAction) {
                    SwipeAction.UNPIN -> {
                        // Unpinning needs the room id, so the swipe is ignored while the view
                        // model has none.
                        liveRoomViewModel.liveRoomId?.let { roomId ->
                            liveRoomViewModel.unpinChatMessage(roomId)
                        }
                    }

                    // Instead of pinning at once, this opens the options sheet with the
                    // PIN_ON_TIMER type for the swiped message.
                    SwipeAction.PIN_ON_TIMER -> {
                        showLiveChatOptions(LiveChatOptionsType.PIN_ON_TIMER, message)
                    }

                    // PIN and REMOVE_TIMER are handled the same way: both call the pin handler
                    // with the message and null as the second argument.
                    SwipeAction.PIN, SwipeAction.REMOVE_TIMER -> {
                        pinHandler(message, null)
                    }

                    else -> {}
                }
            }
        }
        // Smart cast on the private val lets the lambdas below read pinnedChatMessage as non-null.
        if (pinnedChatMessage != null) {
            // Only hosts and moderators can swipe. A non-null expireAt is passed on as
            // isPinnedWithTimer.
            RevealSwipeLayout(
                enableSwipe = userType.isHostOrModerator(),
                isPinned = true,
                isPinnedWithTimer = pinnedChatMessage.expireAt != null,
                onSwipeAction = LiveChatLayoutSwipeAction(
                    onSwipeAction = swipeHandler,
                    pinnedChatMessage = pinnedChatMessage
                ),
                content = {
                    PinnedChatLambda(
                        pinnedChatMessage = pinnedChatMessage,
                        userType = userType,
                        streamVisibilitySetting = streamVisibilitySetting,
                        updateTimeStampsFlow = updateTimeStampsFlow,
                        onPin = pinHandler,
                        showLiveChatOptions = showLiveChatOptions,
                    )()
                }
            )

        }
        // The tab row stays hidden while there are no chat events, even if tabsList has entries.
        if (liveChats.isNotEmpty()) {
            // The tab count follows the state list's size, so three ids in tabsList give three
            // tabs.
            CustomTabRow(
                tabCount = tabsList.value.size,
                modifier = Modifier
                    .padding(
                        horizontal = CallinTheme.dimensions.paddingLarge,
                        vertical = CallinTheme.dimensions.paddingDefault
                    )
                    .align(Alignment.CenterHorizontally),
                content = {
                    CustomTabRowLambda(
                        tabsList = tabsList,
                        selectedTabType = selectedTabType,
                        viewModel = viewModel
                    )(this)
                }
            )
        }

        // reverseLayout places item 0 at the bottom and starts the list there. The nested-scroll
        // interop connection lets this list take part in scrolling with a View-based parent.
        LazyColumn(
            Modifier
                .nestedScroll(connection = rememberNestedScrollInteropConnection())
                .padding(
                    top = CallinTheme.dimensions.paddingDefault
                ),
            state = state,
            reverseLayout = true,
            content = LiveChatLayoutItemsLambda(
                pinnedChatMessage = pinnedChatMessage,
                liveChats = liveChats,
                streamStatus = streamStatus,
                selectedTabType = selectedTabType,
                userType = userType,
                streamVisibilitySetting = streamVisibilitySetting,
                onSwipeAction = swipeHandler,
                updateTimeStampsFlow = updateTimeStampsFlow,
                onLiveChatClick = liveChatClickHandler
            )
        )
    }
}
