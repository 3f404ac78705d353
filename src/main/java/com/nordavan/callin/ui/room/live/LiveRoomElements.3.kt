package com.nordavan.callin.ui.room.live

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.nordavan.callin.compose.common.images.GlideDefaultImage
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.fragment.CanvasItem
import com.nordavan.callin.fragment.CanvasThemeItem
import com.nordavan.callin.fragment.LiveChatEventItem
import com.nordavan.callin.fragment.PlatformStreamItem
import com.nordavan.callin.fragment.RoomCanvasMediaImageItem
import com.nordavan.callin.fragment.RoomCanvasMediaVideoItem
import com.nordavan.callin.fragment.RoomCanvasTextItem
import com.nordavan.callin.models.content
import com.nordavan.callin.type.CanvasLayout
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.formattedCount
import com.skydoves.landscapist.ImageOptions
import io.livekit.android.room.Room
import io.livekit.android.room.participant.Participant

@Composable
fun LiveRoomCanvas(
    userType: Utility.UserType,
    room: Room?,
    renderedCanvasLayout: CanvasLayout,
    canvasTheme: CanvasThemeItem?,
    participants: List<Participant>,
    participantWithScreenSharing: Participant?,
    callerParticipant: Participant?,
    pinnedChatMessage: CanvasItem.ChatMessagePinned?,
    liveChatEventPaymentItem: LiveChatEventItem?,
    activeCanvasMediaImageList: List<RoomCanvasMediaImageItem>,
    activeCanvasTextList: List<RoomCanvasTextItem>,
    activeCanvasMediaVideo: RoomCanvasMediaVideoItem?,
    exoPlayer: ExoPlayer,
    liveChats: List<LiveChatEventItem>,
    platformStreams: List<PlatformStreamItem>?,
) {
    val context = LocalContext.current
    // Chat events without content are dropped. The filtered list is rebuilt only when a different
    // liveChats list is passed in.
    val chatItems = remember(liveChats) {
        mutableStateOf(
            liveChats.filter { it.content != null }
        )
    }
    val itemList = remember(activeCanvasMediaImageList, activeCanvasTextList) {
        // Images and texts are merged and ordered by attachedAt, so the item attached later is
        // drawn later and sits on top in the Box. The list only ever holds these two types, so the
        // throwing branch is not reached.
        mutableStateOf((activeCanvasMediaImageList + activeCanvasTextList).sortedBy {
            when (it) {
                is RoomCanvasMediaImageItem -> {
                    it.attachedAt
                }

                is RoomCanvasTextItem -> {
                    it.attachedAt
                }

                else -> throw IllegalStateException("type not supported")
            }
        })
    }
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // 1.77 approximates 16:9, matching the Box aspect ratio. For example, a 360dp-wide screen
    // gives a height of about 203.4dp, a widthRatio of 0.1875 and a heightRatio of about 0.188.
    val computedHeight = screenWidth / 1.77f
    // Scale factors from the 1920x1080 studio canvas to the on-screen canvas
    val widthRatio by remember(screenWidth) { mutableFloatStateOf(screenWidth / 1920f) }
    val heightRatio by remember(computedHeight) { mutableFloatStateOf(computedHeight / 1080) }

    // Only participants with their camera on are counted, both for tiles and for placing the
    // caller.
    val validParticipantsMediaList = participants.filter { it.isCameraEnabled() }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.77f),
        contentAlignment = Alignment.TopStart,
    ) {
        when (renderedCanvasLayout) {
            CanvasLayout.SCREENSHARE -> {
                // When nobody is sharing, this layout draws nothing except the overlays below. At
                // most four camera tiles go beside the shared screen.
                if (participantWithScreenSharing != null) {
                    ScreenShareLayout(
                        userType = userType,
                        room = room,
                        screenShareParticipantSid = participantWithScreenSharing,
                        videoCallParticipantsList = validParticipantsMediaList.take(4),
                        widthRatio = widthRatio,
                        heightRatio = heightRatio,
                    )
                }
            }

            CanvasLayout.DUO, CanvasLayout.SOLO, CanvasLayout.AUTO, CanvasLayout.UNKNOWN__ -> {
                val usersToRender = when (renderedCanvasLayout) {
                    // DUO shows at most two camera participants, SOLO and UNKNOWN__ show one, and
                    // AUTO shows all of them, in list order.
                    CanvasLayout.DUO -> validParticipantsMediaList.take(1 + 1)
                    CanvasLayout.SOLO -> validParticipantsMediaList.take(0 + 1)
                    CanvasLayout.AUTO -> validParticipantsMediaList
                    else -> validParticipantsMediaList.take(0 + 1)
                }
                AutoLayout(
                    userType = userType,
                    canvasTheme = canvasTheme,
                    room = room,
                    videoCallParticipants = usersToRender,
                    widthRatio = widthRatio,
                    heightRatio = heightRatio,
                )
                if (callerParticipant != null) {
                    VideoCallerItemLayout(
                        room = room,
                        remoteVideoParticipantSid = callerParticipant,
                        heightRatio = heightRatio,
                        widthRatio = widthRatio,
                        modifier = Modifier
                            .padding(
                                end = CallinTheme.dimensions.paddingSmall,
                                start = CallinTheme.dimensions.paddingSmall,
                                bottom = 120.dp * heightRatio,
                            )
                            .align(
                                if (validParticipantsMediaList.size == 1) Alignment.BottomStart else Alignment.BottomCenter,
                            ),
                    )
                }
            }

            CanvasLayout.EMPTY -> {
                CanvasThemeLayout(
                    canvasTheme = canvasTheme,
                )
            }

            else -> {}
        }
        // This comes after the layout, so the video covers participant tiles. It comes before
        // canvas items, so images and texts stay above it. The factory runs once, which attaches
        // the player a single time.
        if (activeCanvasMediaVideo != null) {
            AndroidView(
                factory = {
                    PlayerView(context).apply {
                        player = exoPlayer
                    }
                },
            )
        }
        // Iteration order is draw order, so the item with the latest attachedAt is drawn on top.
        for (mediaCanvasItem in itemList.value) {
            when {
                mediaCanvasItem is RoomCanvasMediaImageItem -> {
                    val imageItem = mediaCanvasItem.media.fragments.canvasMediaImageItem
                    GlideDefaultImage(
                        imageUrl = imageItem.mediaUrl,
                        options = ImageOptions(
                            contentScale = ContentScale.Fit,
                        ),
                        modifier = Modifier
                            .size(
                                width = 640.dp * widthRatio,
                                height = 360.dp * heightRatio,
                            )
                            .align(Utility.getStudioMediaAlignment(imageItem.horizontalAlignment, imageItem.verticalAlignment)),
                    )
                }

                mediaCanvasItem is RoomCanvasTextItem -> {
                    val textItem = mediaCanvasItem.text.fragments.canvasTextItem
                    CanvasTextLayoutItem(
                        data = textItem,
                        canvasTheme = canvasTheme,
                        heightRatio = heightRatio,
                        modifier = Modifier
                            .align(Utility.getStudioTextAlignment(textItem.verticalAlignment)),
                    )
                }

                else -> {}
            }
        }
        AnimatedVisibility(
            visible = pinnedChatMessage != null,
            modifier = Modifier
                .align(Alignment.BottomEnd),
            enter = slideInHorizontally(
                initialOffsetX = { Utility.convertDpToPx(PINNED_MESSAGE_ANIMATION_OFFSET) },
            ),
            exit = fadeOut(),
        ) {
            // The content lambda still runs during the exit animation, when the value may already
            // be null, so the check is repeated.
            if (pinnedChatMessage != null) {
                PinnedChatMessageLayout(
                    pinnedMessageEvent = pinnedChatMessage,
                    heightRatio = heightRatio,
                    modifier = Modifier
                        .padding(CallinTheme.dimensions.paddingLarge * heightRatio)
                        .fillMaxWidth(),
                )
            }
        }
        AnimatedVisibility(
            visible = liveChatEventPaymentItem != null && canvasTheme?.shouldShowDonationBanners == true,
            modifier = Modifier
                .widthIn(max = 620.dp * widthRatio)
                .align(Alignment.TopEnd),

            enter = slideInHorizontally(
                initialOffsetX = { Utility.convertDpToPx(DONATION_ANIMATION_OFFSET) },
            ),
            exit = fadeOut(),
        ) {
            // This repeats the visibility condition so the event can be used as non-null inside
            // the exit animation as well.
            if (liveChatEventPaymentItem != null && canvasTheme?.shouldShowDonationBanners == true) {
                DonationsOnCanvasLayout(
                    event = liveChatEventPaymentItem,
                    widthRatio = widthRatio,
                    heightRatio = heightRatio,
                    modifier = Modifier
                        .fillMaxWidth(),
                )
            }
        }
        // The chat panel is shown only when the theme says so. A null theme hides the panel,
        // stream stats included.
        if (canvasTheme?.shouldShowLiveChat == true) {
            Column(
                modifier = Modifier
                    .widthIn(max = 400.dp * widthRatio)
                    .fillMaxHeight()
                    .align(Alignment.CenterEnd)
                    .background(CallinTheme.colors.midnight.copy(alpha = 0.5f)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null list hides both the stats row and the divider. An empty list still draws
                // the divider.
                if (platformStreams != null) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .horizontalScroll(rememberScrollState())
                            .padding(
                                horizontal = CallinTheme.dimensions.paddingDefault * widthRatio,
                                vertical = CallinTheme.dimensions.paddingDefault * heightRatio,
                            ),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        for (platformStat in platformStreams) {
                            Row(
                                modifier = Modifier
                                    .padding(horizontal = CallinTheme.dimensions.paddingSmall * widthRatio),
                                horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingMini * widthRatio),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                GlideDefaultImage(
                                    imageUrl = platformStat.icon,
                                    modifier = Modifier.size(12.dp * heightRatio),
                                )
                                Text(
                                    text = platformStat.viewerCount.formattedCount,
                                    color = CallinTheme.colors.light,
                                    style = CallinTheme.typography.bold(
                                        textSizeSp = 18.sp,
                                        lineHeightSp = 24.sp,
                                        heightRatio = heightRatio,
                                    ),
                                )
                            }
                        }
                    }

                    Divider(
                        modifier = Modifier
                            .padding(bottom = CallinTheme.dimensions.paddingSmall * heightRatio)
                            .fillMaxWidth(),
                        thickness = 1.dp * heightRatio,
                        color = CallinTheme.colors.ocean,
                    )
                }

                // With no chat items there is no list, so its scroll state is created only once
                // messages exist.
                if (chatItems.value.isNotEmpty()) {
                    val rumbleRoomsState = rememberLazyListState()
                    // The list is reversed, so bring a new message into view when the newest one was visible
                    LaunchedEffect(key1 = chatItems.value.size) {
                        if (rumbleRoomsState.firstVisibleItemIndex == 1) {
                            rumbleRoomsState.animateScrollToItem(0)
                        }
                    }
                    // User scrolling is disabled, so the effect above is the only thing that moves
                    // this list. reverseLayout puts item 0 at the bottom.
                    LazyColumn(
                        state = rumbleRoomsState,
                        reverseLayout = true,
                        verticalArrangement = Arrangement.Top,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f, true),
                        userScrollEnabled = false,
                    ) {
                        // Items have no keys, so they are tracked by position.
                        items(chatItems.value) { item ->
                            LiveRoomChatItem(
                                chatItem = item,
                                widthRatio = widthRatio,
                                heightRatio = heightRatio,
                            )
                        }
                    }
                }
            }
        }
    }
}
