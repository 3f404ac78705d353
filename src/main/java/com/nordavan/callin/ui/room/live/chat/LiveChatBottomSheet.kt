/*
 * Shows a room's live chat as a bottom sheet fragment whose content is drawn in Compose. It also
 * defines the row composables for chat messages, donations, follow or subscribe events, the pinned
 * message, and the empty and stream-ended states. The fragment takes its own LiveChatViewModel and
 * the activity's LiveRoomViewModel, reads stream status, chat events, room data, tab and user type
 * from them, and hands everything to LiveChatLayoutContent. The timestamp update flow is started
 * in onResume and cancelled in onPause, and each row re-derives its time text only when the
 * Boolean from that flow changes. Rows can be tapped only by hosts or moderators, and
 * RevealSwipeLayout reports the pin, pin on timer, unpin or remove timer swipe action to its
 * caller.
 */
package com.nordavan.callin.ui.room.live.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.CloseButton
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.images.GlideDefaultImage
import com.nordavan.callin.compose.common.text.TextWithEmojis
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.fragment.CanvasItem
import com.nordavan.callin.fragment.LiveChatEventBasicItem
import com.nordavan.callin.fragment.LiveChatEventItem
import com.nordavan.callin.models.LiveChatMessage
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.ui.room.live.chat.chatoptions.LiveChatOptionsBottomSheet
import com.nordavan.callin.ui.room.live.chat.chatoptions.LiveChatOptionsType
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.collectAsStateLifecycleAware
import com.nordavan.callin.util.getLiveChatTimeStamp
import com.nordavan.callin.util.getRemainingDuration
import com.nordavan.callin.util.isHostOrModerator
import com.nordavan.callin.util.isPlatformEnabled
import com.skydoves.landscapist.ImageOptions
import dagger.hilt.android.AndroidEntryPoint
import de.charlex.compose.RevealDirection
import de.charlex.compose.RevealSwipe
import de.charlex.compose.hide
import de.charlex.compose.rememberRevealState
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LiveChatBottomSheet : Hilt_LiveChatBottomSheet() {

    companion object {
        /**
         * Puts requestKey into the arguments Bundle under "request_key", so the value is kept when
         * the system re-creates the fragment from its arguments.
         */
        fun newInstance(requestKey: String): LiveChatBottomSheet {
            val bundle = bundleOf(
                "request_key" to requestKey,
            )
            val fragment = LiveChatBottomSheet()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Builds the sheet with newInstance and shows it at once on the given FragmentManager. The
         * tag defaults to "LiveChatBottomSheet", which is the name findFragmentByTag would match.
         * The instance is returned so callers can keep a reference.
         */
        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            tag: String = "LiveChatBottomSheet"
        ): LiveChatBottomSheet {
            val bottomSheet = newInstance(requestKey)
            bottomSheet.show(fragmentManager, tag)
            return bottomSheet
        }
    }

    /**
     * Scoped to this fragment, so the chat view model, with its tab selection and timestamp flow,
     * lives only as long as the sheet.
     */
    private val viewModel: LiveChatViewModel by viewModels()
    /**
     * Scoped to the hosting activity, so chat events, room data and stream status come from the
     * same instance the live room screen uses.
     */
    private val liveRoomViewModel: LiveRoomViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // super is still called, but its return value is dropped in favour of the Compose view
        // that holds LiveChatLayout.
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            LiveChatLayout(
                viewModel = viewModel,
                liveRoomViewModel = liveRoomViewModel,
                onOptions = ::showLiveChatOptions,
            )
        }
    }

    override fun onPause() {
        // Stops timestamp updates while the sheet is not in the foreground. onResume restarts
        // them, so these two calls must stay paired.
        super.onPause()
        viewModel.cancelUpdateTimeStampFlow()
    }

    override fun onResume() {
        super.onResume()
        // onResume also follows the first onCreateView, so this call starts the updates on the
        // first show as well as on every return.
        viewModel.startUpdateTimeStampsFlow()
    }

    /**
     * Opens the options sheet on childFragmentManager, so it is nested in this sheet and is
     * removed along with it. LiveChatLayout passes this function to the rows as onOptions.
     */
    internal fun showLiveChatOptions(type: LiveChatOptionsType, liveChatMessage: LiveChatMessage) {
        LiveChatOptionsBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = "",
            liveChatMessage = liveChatMessage,
            type = type,
        )
    }

    /**
     * Reads its values from both view models on each composition and passes them, together with
     * the scroll state and tab list, to LiveChatLayoutContent inside the sheet frame.
     */
    @Composable
    private fun LiveChatLayout(
        viewModel: LiveChatViewModel,
        liveRoomViewModel: LiveRoomViewModel,
        onOptions: (type: LiveChatOptionsType, liveChatMessage: LiveChatMessage) -> Unit,
    ) {
        val isDarkTheme = isSystemInDarkTheme()
        val streamStatus = liveRoomViewModel.streamStatus.value
        val chatEvents = liveRoomViewModel.liveChatEvents.value
        val roomItem = liveRoomViewModel.liveRoomResponse.value.toData()
        // When roomItem or any link in the chain up to chatMessagePinned is null, no pinned
        // message is passed on. The visibility setting likewise falls back to ALL.
        val pinnedChatMessage = roomItem?.canvas?.fragments?.canvasItem?.chatMessagePinned
        val streamVisibilitySetting = roomItem?.streamVisibilitySetting ?: StreamVisibilitySetting.ALL
        // The rows use this Boolean only as a remember key, so each change of its value makes them
        // recompute their time labels. It starts as false.
        val updateTimeStamp = viewModel.updateTimeStampsFlow.collectAsStateLifecycleAware(false).value
        val showNewMessagesIndicator = liveRoomViewModel.showNewMessageIndicator.value
        val userType = liveRoomViewModel.userType.collectAsStateLifecycleAware(initial = Utility.UserType.PARTICIPANT).value

        // Tab titles are held as string resource ids and remembered, so the same state object is
        // passed on each recomposition.
        val tabs = remember { mutableStateOf(listOf(R.string.all, R.string.donations)) }

        val selectedTabType = viewModel.selectedTabType.value

        // The effect reruns each time the flag changes, and it sets the flag back to false
        // whenever it becomes true while this sheet is composed. The indicator is therefore
        // cleared while the chat is open.
        LaunchedEffect(key1 = showNewMessagesIndicator) {
            if (showNewMessagesIndicator) {
                liveRoomViewModel.setShowNewMessageIndicator(false)
            }
        }

        val scrollState = rememberLazyListState()
        // Keyed on the event count, so it reruns only when events are added or removed. A changed
        // event with the same count does not trigger it.
        LaunchedEffect(key1 = chatEvents.size) {
            // scroll back to the first item only when the list is at item index 1
            if (scrollState.firstVisibleItemIndex == 1) {
                scrollState.animateScrollToItem(0)
            }
        }
        // Dismissing the frame calls the fragment's dismiss(), which closes the whole sheet.
        BottomSheetLayout(
            onDismissRequest = {
                dismiss()
            },
            showBackIcon = false,
            title = stringResource(R.string.live_chats),
        ) {
            // The content object is rebuilt on each recomposition with the current values, and its
            // invoke() composes the sheet body in this scope.
            with(LiveChatLayoutContent(
                pinnedChatMessage = pinnedChatMessage,
                userType = userType,
                liveChats = chatEvents,
                state = scrollState,
                showLiveChatOptions = onOptions,
                liveRoomViewModel = liveRoomViewModel,
                streamVisibilitySetting = streamVisibilitySetting,
                updateTimeStampsFlow = updateTimeStamp,
                dirty = 0,
                tabsList = tabs,
                selectedTabType = selectedTabType,
                viewModel = viewModel,
                streamStatus = streamStatus,
            )) { invoke() }
        }
    }
}

/**
 * Centered title and description for a chat with no events. The large bottom padding keeps the
 * text in the upper part of the sheet.
 */
@Composable
internal fun LiveChatEmptyState() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 120.dp, start = 40.dp, end = 40.dp, bottom = 320.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.live_chat_empty_title),
            color = CallinTheme.colors.ocean,
            textAlign = TextAlign.Center,
            style = CallinTheme.typography.miniBold
        )

        Text(
            text = stringResource(id = R.string.live_chat_empty_desc),
            modifier = Modifier.padding(top = CallinTheme.dimensions.paddingMini),
            color = CallinTheme.colors.ocean,
            textAlign = TextAlign.Center,
            style = CallinTheme.typography.mini
        )
    }
}

/**
 * Row for a plain chat message. It shows a title row with sender, platform icon and time, then the
 * message text with emotes, indented 32.dp so the text starts past the icon.
 */
@Composable
internal fun LiveChatMessageItem(
    liveChatEventItem: LiveChatEventItem,
    liveChatEventBasicItem: LiveChatEventBasicItem,
    userType: Utility.UserType,
    streamVisibilitySetting: StreamVisibilitySetting,
    updateTimeStampsFlow: Boolean,
    onClick: (LiveChatEventItem) -> Unit
) {
    // The label is computed once and recomputed only when updateTimeStampsFlow changes value.
    // Between changes the text stays the same even as time passes.
    val timestamp = remember(updateTimeStampsFlow) { mutableStateOf(liveChatEventItem.timestamp.getLiveChatTimeStamp()) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(CallinTheme.colors.surface)
            .clickable(
                enabled = userType.isHostOrModerator(),
                onClick = {
                    onClick(liveChatEventItem)
                }
            )
            .padding(
                horizontal = CallinTheme.dimensions.paddingLarge,
                vertical = CallinTheme.dimensions.paddingSmall
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ChatTitleRow(
            username = liveChatEventBasicItem.senderId,
            platformIcon = liveChatEventItem.platformIcon,
            platformName = liveChatEventItem.platform,
            timeStamp = timestamp.value,
            streamVisibilitySetting = streamVisibilitySetting,
        )

        TextWithEmojis(
            text = liveChatEventBasicItem.content,
            emotes = liveChatEventBasicItem.emotes?.map { it.fragments.emotePairItem } ?: emptyList(),
            style = CallinTheme.typography.small,
            color = CallinTheme.colors.onSurface,
            modifier = Modifier.padding(
                start = 32.dp,
                top = CallinTheme.dimensions.paddingNano
            )
        )
    }
}

/**
 * Row for a donation. With a message, it shows the amount as a button with the message below it,
 * and hosts or moderators can tap it. Without a message, the amount goes into the title row after
 * a donated label, and the row cannot be tapped.
 */
@Composable
internal fun LiveChatPaymentItem(
    liveChatEventItem: LiveChatEventItem,
    message: String?,
    username: String,
    amount: Double,
    userType: Utility.UserType,
    streamVisibilitySetting: StreamVisibilitySetting,
    updateTimeStampsFlow: Boolean,
    onClick: (LiveChatEventItem) -> Unit
) {
    val timestamp = remember(updateTimeStampsFlow) { mutableStateOf(liveChatEventItem.timestamp.getLiveChatTimeStamp()) }

    // The outer box paints primary, and its 0.5.dp vertical padding leaves that color showing as
    // thin lines above and below the inner column.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(CallinTheme.colors.primary)
            .padding(vertical = 0.5.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    CallinTheme.colors.primary.copy(alpha = 0.1f)
                        .compositeOver(CallinTheme.colors.surface)
                )
                .clickable(
                    enabled = userType.isHostOrModerator() && message != null,
                    onClick = {
                        onClick(liveChatEventItem)
                    }
                )
                .padding(
                    horizontal = CallinTheme.dimensions.paddingLarge,
                    vertical = CallinTheme.dimensions.paddingSmall
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Amount-only donations use the muted ocean color for the name. Donations with a
            // message use the normal text color.
            val itemColor = if (message == null) CallinTheme.colors.ocean else CallinTheme.colors.onSurface

            ChatTitleRow(
                username = username,
                platformIcon = liveChatEventItem.platformIcon,
                platformName = liveChatEventItem.platform,
                timeStamp = timestamp.value,
                streamVisibilitySetting = streamVisibilitySetting,
                usernameTint = itemColor,
                paymentAmount = if (message == null) amount else null
            )

            if (message != null) {
                // "$$amount" is a literal dollar sign followed by the Double, e.g. an amount of
                // 5.0 gives "$5.0". The empty onClick makes the button display-only.
                Button(
                    text = "$$amount",
                    onClick = { },
                    modifier = Modifier.padding(
                        start = 32.dp,
                        top = CallinTheme.dimensions.paddingMini
                    ),
                    buttonSize = ButtonSize.MINI
                )

                Text(
                    text = message,
                    modifier = Modifier.padding(
                        start = 32.dp,
                        top = CallinTheme.dimensions.paddingNano
                    ),
                    color = CallinTheme.colors.onSurface,
                    style = CallinTheme.typography.small
                )
            }
        }
    }
}

/**
 * A one-line event row built from the title row alone. label takes the timestamp slot, so it
 * appears where other rows show the time. The row has no click handling.
 */
@Composable
internal fun LiveChatFollowSubscribeItem(
    username: String,
    platformIcon: String,
    platformName: String,
    label: String,
    streamVisibilitySetting: StreamVisibilitySetting,
) {
    ChatTitleRow(
        username = username,
        platformIcon = platformIcon,
        platformName = platformName,
        timeStamp = label,
        streamVisibilitySetting = streamVisibilitySetting,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = CallinTheme.dimensions.paddingLarge,
                vertical = CallinTheme.dimensions.paddingSmall
            ),
        usernameTint = CallinTheme.colors.ocean
    )
}

/**
 * Row for the pinned message, with a background chosen by theme and a pin icon at the end. While
 * the expiry lies in the future, it also shows a chip with the remaining time. Hosts and
 * moderators can tap the row and can remove the timer from the chip.
 */
@Composable
internal fun PinnedChatItem(
    pinnedChatMessage: CanvasItem.ChatMessagePinned,
    userType: Utility.UserType,
    streamVisibilitySetting: StreamVisibilitySetting,
    updateTimeStampsFlow: Boolean,
    onRemoveTimer: (CanvasItem.ChatMessagePinned) -> Unit,
    onClick: (CanvasItem.ChatMessagePinned) -> Unit
) {
    val timestamp = remember(updateTimeStampsFlow) { mutableStateOf(pinnedChatMessage.timestamp.getLiveChatTimeStamp()) }
    // Remaining time until expireAt, formatted by getRemainingDuration. The value is null when
    // there is no expiry or it has already passed, which hides the chip. Like the time label, it
    // is recomputed only when updateTimeStampsFlow changes.
    val timerRemoveDuration = remember(updateTimeStampsFlow) {
        mutableStateOf(
            pinnedChatMessage.expireAt?.let { expireAtMillis ->
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis <= expireAtMillis) {
                    // The millisecond difference is divided by 1000 to get seconds, e.g. an
                    // expireAt 90,000 ms after now gives 90.
                    val diff = (expireAtMillis - currentTimeMillis) / 1000
                    diff.getRemainingDuration()
                } else {
                    null
                }
            }
        )
    }

    val isDarkMode = androidx.compose.foundation.isSystemInDarkTheme()

    // This outer color is seen only through the 1.dp vertical padding of the box, framing the
    // pinned row above and below.
    val itemBackgroundColor = if (isDarkMode) CallinTheme.colors.midnight.copy(alpha = 0.5f) else CallinTheme.colors.ice

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(itemBackgroundColor)
            .padding(vertical = 1.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (isDarkMode) CallinTheme.colors.indigo else CallinTheme.colors.sky,)
                .clickable(
                    enabled = userType.isHostOrModerator(),
                    onClick = {
                        onClick(pinnedChatMessage)
                    }
                )
                .padding(
                    horizontal = CallinTheme.dimensions.paddingLarge,
                    vertical = CallinTheme.dimensions.paddingSmall
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ChatTitleRow(
                username = pinnedChatMessage.senderId,
                platformIcon = pinnedChatMessage.platformIcon,
                platformName = pinnedChatMessage.platform,
                timeStamp = timestamp.value,
                streamVisibilitySetting = streamVisibilitySetting,
                endLayoutComposable = {
                    if (timerRemoveDuration.value != null) {
                        Row(
                            modifier = Modifier
                                .padding(end = CallinTheme.dimensions.paddingMedium)
                                .clip(CallinTheme.shapes.curved)
                                .background(
                                    if (isSystemInDarkTheme()) CallinTheme.colors.navy else CallinTheme.colors.cloud
                                )
                                .padding(
                                    horizontal = CallinTheme.dimensions.paddingSmall,
                                    vertical = CallinTheme.dimensions.paddingMini
                                ),
                            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingMini),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            IconWithResource(
                                icon = R.drawable.ic_time,
                                modifier = Modifier.size(12.dp),
                                tint = CallinTheme.colors.ocean
                            )
                            Text(
                                text = timerRemoveDuration.value ?: "0",
                                color = CallinTheme.colors.ocean,
                                style = CallinTheme.typography.nanoBold
                            )

                            // Every viewer sees the chip, but the close button that calls
                            // onRemoveTimer appears only for hosts and moderators.
                            if (userType.isHostOrModerator()) {
                                CloseButton(
                                    buttonSize = 12.dp,
                                    iconSize = 12.dp,
                                    onClick = {
                                        onRemoveTimer(pinnedChatMessage)
                                    },
                                )
                            }
                        }
                    }

                    IconWithResource(
                        icon = R.drawable.ic_pin_filled,
                        modifier = Modifier.size(16.dp),
                        tint = CallinTheme.colors.onSurface
                    )
                }
            )

            // Unlike the message row, this text has no 32.dp indent, so it starts at the row's
            // inner edge.
            TextWithEmojis(
                text = pinnedChatMessage.content,
                emotes = pinnedChatMessage.emotes?.map { it.fragments.emotePairItem } ?: emptyList(),
                style = CallinTheme.typography.small,
                color = CallinTheme.colors.onSurface,
                modifier = Modifier.padding(
                    top = CallinTheme.dimensions.paddingNano
                )
            )
        }
    }
}

/**
 * Shared header of every row. On the left it shows platform icon, username, an optional donation
 * amount and the time label; an optional trailing slot sits on the right.
 */
@Composable
private fun ChatTitleRow(
    username: String,
    platformIcon: String,
    platformName: String,
    timeStamp: String,
    streamVisibilitySetting: StreamVisibilitySetting,
    modifier: Modifier = Modifier,
    usernameTint: Color = CallinTheme.colors.onSurface,
    paymentAmount: Double? = null,
    endLayoutComposable: (@Composable RowScope.() -> Unit)? = null
) {
    // The image options are recomputed only when streamVisibilitySetting changes. A platform that
    // is not enabled has its icon drawn in grayscale (saturation 0) at half alpha, while an
    // enabled one is drawn unchanged.
    val options = remember(streamVisibilitySetting) {
        val platformEnabled = streamVisibilitySetting.isPlatformEnabled(platformName)

        mutableStateOf(
            ImageOptions(
                colorFilter = if (platformEnabled) {
                    null
                } else {
                    ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
                },
                alpha = if (platformEnabled) 1f else 0.5f
            )
        )
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this inner row all the space the trailing slot does not use, which
        // pushes endLayoutComposable to the far end.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            GlideDefaultImage(
                imageUrl = platformIcon,
                modifier = Modifier
                    .size(24.dp)
                    .padding(CallinTheme.dimensions.paddingMini),
                options = options.value
            )

            // weight with fill = false lets a long name shrink and end in an ellipsis on one line,
            // so the amount and time after it stay visible. A short name takes only its own width.
            Text(
                text = username,
                modifier = Modifier
                    .padding(start = CallinTheme.dimensions.paddingSmall)
                    .weight(1f, fill = false),
                color = usernameTint,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = CallinTheme.typography.smallBold
            )

            // Only amount-only donations pass paymentAmount, and for them the row reads name,
            // donated, then amount.
            if (paymentAmount != null) {
                Text(
                    text = stringResource(R.string.donated),
                    modifier = Modifier.padding(start = CallinTheme.dimensions.paddingMini),
                    color = CallinTheme.colors.ocean,
                    style = CallinTheme.typography.small
                )

                // "$$paymentAmount" prints a dollar sign followed by the Double, e.g. "$5.0". The
                // button has no action.
                Button(
                    text = "$$paymentAmount",
                    onClick = { },
                    modifier = Modifier.padding(start = CallinTheme.dimensions.paddingMini),
                    buttonSize = ButtonSize.MINI
                )
            }

            Text(
                text = timeStamp,
                modifier = Modifier.padding(start = CallinTheme.dimensions.paddingMini),
                color = CallinTheme.colors.ocean,
                style = CallinTheme.typography.small
            )
        }

        // Invoked with this RowScope, so the trailing content can use Row modifiers. When it is
        // null, the row has no trailing part.
        endLayoutComposable?.invoke(this)
    }
}

/**
 * Fixed-width action cell behind a swiped row. It fills the row's height, centers its label and
 * calls onClick when tapped.
 */
@Composable
fun SwipeActionItem(
    text: String,
    onClick: () -> Unit,
    backgroundColor: Color,
    width: Dp = 80.dp
) {
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .width(width)
            .background(backgroundColor)
            .clickable(
                onClick = onClick
            )
            .padding(horizontal = CallinTheme.dimensions.paddingDefault),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = CallinTheme.colors.light,
            textAlign = TextAlign.Center,
            style = CallinTheme.typography.nanoBold
        )
    }
}

/**
 * Wraps a chat row so it can be swiped to reveal actions. Unpinned rows swipe from end to start
 * and show Pin and Pin on timer. Pinned rows swipe from start to end and show Unpin, plus Remove
 * timer when isPinnedWithTimer is true.
 */
@Composable
internal fun RevealSwipeLayout(
    enableSwipe: Boolean,
    isPinned: Boolean,
    isPinnedWithTimer: Boolean,
    onSwipeAction: (SwipeAction) -> Unit,
    content: @Composable () -> Unit,
) {
    val revealState = rememberRevealState()
    val scope = rememberCoroutineScope()

    // Closes the revealed actions before handing the chosen action on.
    val onHideActions: (SwipeAction) -> Unit = { swipeAction: SwipeAction ->
        scope.launch {
            // hide() runs in the launched coroutine, so onSwipeAction is called right away without
            // waiting for the reveal to close.
            revealState.hide()
        }

        onSwipeAction(swipeAction)
    }

    RevealSwipe(
        modifier = Modifier,
        enableSwipe = enableSwipe,
        shape = RoundedCornerShape(0.dp),
        maxRevealDp = if (isPinned && isPinnedWithTimer) {
            200.dp
        } else if (isPinned) {
            80.dp
        } else {
            200.dp
        },
        directions = setOf(
            if (isPinned) {
                RevealDirection.StartToEnd
            } else {
                RevealDirection.EndToStart
            }
        ),
        backgroundCardStartColor = Color.Transparent,
        backgroundCardEndColor = Color.Transparent,
        backgroundCardContentColor = Color.Transparent,
        state = revealState,
        hiddenContentEnd = {
            if (!isPinned) {
                // Pin and Pin on timer cells, composed only for unpinned rows. Their widths add up
                // to the 200.dp maximum.
                SwipeActionItem(
                    text = stringResource(R.string.pin),
                    backgroundColor = CallinTheme.colors.primary,
                    onClick = {
                        onHideActions(
                            SwipeAction.PIN
                        )
                    },
                    width = 80.dp
                )

                SwipeActionItem(
                    text = stringResource(R.string.pin_on_timer),
                    backgroundColor = CallinTheme.colors.accent,
                    onClick = {
                        onHideActions(
                            SwipeAction.PIN_ON_TIMER
                        )
                    },
                    width = 120.dp
                )
            }
        },
        hiddenContentStart = {
            if (isPinned) {
                SwipeActionItem(
                    text = stringResource(R.string.unpin),
                    backgroundColor = CallinTheme.colors.highlight,
                    onClick = {
                        onHideActions(SwipeAction.UNPIN)
                    },
                    width = 80.dp
                )

                // The Remove timer cell is added only for pinned messages that have a timer.
                if (isPinnedWithTimer) {
                    SwipeActionItem(
                        text = stringResource(R.string.remove_timer),
                        backgroundColor = CallinTheme.colors.ocean,
                        onClick = {
                            onHideActions(SwipeAction.REMOVE_TIMER)
                        },
                        width = 120.dp
                    )
                }
            }
        }
    ) {
        content()
    }
}

/**
 * Centered two-line notice for a stream that has ended. It fills the available size with 40.dp
 * padding on every side.
 */
@Composable
internal fun StreamEndedItem() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = 40.dp,
                vertical = 40.dp
            ),
        verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingNano),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.stream_ended),
            color = CallinTheme.colors.ocean,
            textAlign = TextAlign.Center,
            style = CallinTheme.typography.miniBold
        )

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.end_of_live_chats),
            color = CallinTheme.colors.ocean,
            textAlign = TextAlign.Center,
            style = CallinTheme.typography.mini
        )
    }
}

/**
 * True for the ALL and DONATIONS tab types, and false for every other value.
 */
internal fun LiveChatTabsListType.isAllOrDonations(): Boolean =
    this == LiveChatTabsListType.ALL || this == LiveChatTabsListType.DONATIONS

internal fun LiveChatTabsListType.isAll(): Boolean = this == LiveChatTabsListType.ALL
