/*
 * Compose building blocks for the live room screen: a top toolbar, a canvas-layout selector, the
 * 16:9 broadcast canvas preview, the bottom media and sheet controls, an error screen, a LiveKit
 * status badge, a join-request snackbar and a viewer-count pill. LiveRoomToolbar reads its state
 * straight from LiveRoomViewModel and picks pre-stream, live or ended controls from the stream
 * status. The other composables work only from their parameters and report taps through callbacks,
 * so the caller owns the sheets and any state changes. The canvas scales studio coordinates from a
 * 1920 by 1080 reference with widthRatio and heightRatio and stacks its layers, in drawing order,
 * inside one Box. Role checks through isHostOrModerator decide which controls a user sees, and
 * LiveRoomBottomAction and TotalViewersCount are shared by the bottom row and the toolbar.
 */
package com.nordavan.callin.ui.room.live

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.nordavan.callin.BuildConfig
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.BadgeDot
import com.nordavan.callin.compose.common.BadgeSmall
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.LiveIndicator
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.common.button.IconButton
import com.nordavan.callin.compose.common.images.GlideCircularImageDefault
import com.nordavan.callin.compose.common.images.GlideDefaultImage
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.CanvasItem
import com.nordavan.callin.fragment.CanvasThemeItem
import com.nordavan.callin.fragment.JoinRequestItem
import com.nordavan.callin.fragment.LiveChatEventItem
import com.nordavan.callin.fragment.PlatformStreamItem
import com.nordavan.callin.fragment.RoomCanvasMediaImageItem
import com.nordavan.callin.fragment.RoomCanvasMediaVideoItem
import com.nordavan.callin.fragment.RoomCanvasTextItem
import com.nordavan.callin.models.toLiveChatMessage
import com.nordavan.callin.type.CanvasLayout
import com.nordavan.callin.type.StreamStatus
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.util.Constants.MAX_ROOM_PARTICIPANTS
import com.nordavan.callin.util.Constants.RATIO_16_9
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.collectAsStateLifecycleAware
import com.nordavan.callin.util.getFormattedCount
import com.nordavan.callin.util.getFormattedCount
import com.nordavan.callin.util.getRelativeDateTime
import com.nordavan.callin.util.isHostOrModerator
import com.nordavan.callin.util.isLocals
import com.nordavan.callin.util.isRumble
import com.skydoves.landscapist.ImageOptions
import io.livekit.android.room.Room
import io.livekit.android.room.participant.Participant

/**
 * Top bar of the live room. It collects stream status, user role, LiveKit connection, duration,
 * viewer count and request progress from the view model, then fills a left group chosen by stream
 * status and a right group with the viewer pill and role-specific buttons. Every button only calls
 * one of the show…Sheet lambdas, so nothing here starts, stops or edits a stream directly.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LiveRoomToolbar(
    modifier: Modifier,
    viewModel: LiveRoomViewModel,
    showStatsSheet: () -> Unit,
    showRoomInfoSheet: () -> Unit,
    showEndStreamSheet: () -> Unit,
    showEndRoomSheet: () -> Unit,
    showStreamAdvanceSettingsSheet: () -> Unit,
    showEditRoomSheet: () -> Unit,
    showStartStreamConfirmationSheet: () -> Unit
) {
    val isDarkMode = isSystemInDarkTheme()

    // Read as Compose State, so the toolbar recomposes on every status change; a null value is
    // treated as "not started" by both status switches below.
    val streamingStatus by viewModel.streamStatus
    // Until the flow emits, the user counts as PARTICIPANT, so host and moderator buttons stay
    // hidden on the first frames.
    val localUserType by viewModel.userType.collectAsStateLifecycleAware(Utility.UserType.PARTICIPANT)
    // Starts as NotConnected, which keeps Go live disabled until LiveKit reports a connection.
    val liveKitState by viewModel.liveKitConnectionState.collectAsStateLifecycleAware(LiveKitState.NotConnected)
    val streamDuration by viewModel.streamingDuration
    val totalViewersCount by viewModel.totalViewersCount
    val startStreamResponse by viewModel.startStreamResponse
    val streamEndOrErrorResponse by viewModel.stopStreamResponse
    // Starts as Resource.Empty; its loading flag is combined with the stop-stream flag so the End
    // button spins while either request runs.
    val stopRoomResponse by viewModel.deleteRoomResponse.collectAsStateLifecycleAware(Resource.Empty)
    // Read through .value during composition, so changes to the room response recompose the
    // toolbar; when toData() yields null, the platform list becomes empty and no schedule is
    // shown.
    val liveRoom = viewModel.liveRoomResponse.value.toData()
    val rumbleStreamExpired by viewModel.rumbleStreamExpired

    // Flattens each platform to its fragment item; a null room or platform list gives an empty
    // list, which makes the Rumble/Locals section render nothing.
    val liveRoomPlatforms: List<PlatformStreamItem> =
        liveRoom?.platforms?.map { it.fragments.platformStreamItem } ?: emptyList()

    // Pre-stream content. Hosts and moderators get either an End button, when the Rumble stream
    // has expired, or Go live with an optional schedule; everyone else sees only the pre-stream
    // label.
    val preStreamSection = @Composable {
        if (localUserType.isHostOrModerator()) {
            // An expired Rumble stream swaps Go live for End, which opens the end-room sheet, and
            // marks the expiry with an error-tinted calendar icon and label.
            if (rumbleStreamExpired) {
                Button(
                    stringResource(R.string.end),
                    buttonType = ButtonType.SPECIAL,
                    buttonSize = ButtonSize.MEDIUM,
                    loading = streamEndOrErrorResponse.isLoading() || stopRoomResponse.isLoading(),
                    onClick = showEndRoomSheet
                )
                IconWithResource(
                    R.drawable.ic_calendar,
                    modifier = Modifier.size(16.dp),
                    tint = CallinTheme.colors.error
                )
                Text(
                    text = stringResource(R.string.stream_expired),
                    style = CallinTheme.typography.nanoBold,
                    color = CallinTheme.colors.error
                )
            } else {
                // Go live only opens a confirmation sheet; it is disabled unless the LiveKit state
                // is Connected and shows a spinner while the start request is loading.
                Button(
                    stringResource(R.string.go_live),
                    buttonSize = ButtonSize.MEDIUM,
                    loading = startStreamResponse.isLoading(),
                    enabled = liveKitState is LiveKitState.Connected,
                    onClick = showStartStreamConfirmationSheet
                )
                // The null check on liveRoom?.scheduledAt also smart-casts liveRoom to non-null,
                // which lets the next Text read liveRoom.scheduledAt without a safe call.
                if (liveRoom?.scheduledAt != null) {
                    IconWithResource(
                        R.drawable.ic_calendar,
                        modifier = Modifier.size(16.dp),
                        tint = CallinTheme.colors.accent
                    )
                    Text(
                        text = liveRoom.scheduledAt.getRelativeDateTime(),
                        style = CallinTheme.typography.miniBold,
                        color = CallinTheme.colors.accent
                    )
                }
            }
        } else {
            Text(
                text = stringResource(R.string.pre_stream),
                style = CallinTheme.typography.mini,
                color = CallinTheme.colors.ocean
            )
        }
    }

    // Content for STARTING and LIVE: hosts and moderators get End stream, which opens the
    // end-stream sheet, and every user sees the live indicator with the running duration.
    @Composable
    fun liveStreamSection() {
        if (localUserType.isHostOrModerator()) {
            Button(
                stringResource(R.string.end_stream),
                buttonType = ButtonType.SPECIAL,
                buttonSize = ButtonSize.MEDIUM,
                loading = streamEndOrErrorResponse.isLoading(),
                onClick = showEndStreamSheet
            )
        }
        LiveIndicator(streamDuration)
    }

    @Composable
    fun postStreamSection() {
        // Only an exact HOST match shows End here, so moderators, who do see End before the stream
        // starts, get no End button after it has ended.
        if (localUserType == Utility.UserType.HOST) {
            Button(
                stringResource(R.string.end),
                buttonType = ButtonType.SPECIAL,
                buttonSize = ButtonSize.MEDIUM,
                onClick = showEndRoomSheet,
                loading = streamEndOrErrorResponse.isLoading() || stopRoomResponse.isLoading()
            )
        }
        // FlowRow lets the "stream ended" label and the duration wrap onto a second line when the
        // left group is narrow.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(R.string.stream_ended),
                style = CallinTheme.typography.mini,
                color = CallinTheme.colors.ocean
            )
            // A null duration shows as an empty string, leaving only the "stream ended" label.
            Text(
                text = streamDuration ?: "",
                style = CallinTheme.typography.miniBold,
                color = CallinTheme.colors.ocean
            )
        }
    }

    // Live-stream controls for hosts and moderators. With no non-Rumble platform nothing is drawn.
    // Otherwise a stream that is not Locals-only and is not exactly Rumble plus Locals gets the
    // redirect icon; Rumble plus Locals, or a Locals-only room, gets the Locals pill instead,
    // unless visibility is LOCALS_ONLY. Example: platforms [Rumble, Locals] with localsOnly false
    // give true and show the pill.
    val liveStreamRumble =
        @Composable {
            // A room that streams only to Rumble gives a count of 0, so the whole section is
            // skipped.
            val nonRumblePlatformsCount = liveRoomPlatforms.count { !it.isRumble() }

            if (nonRumblePlatformsCount > 0) {
                // Each branch of this expression both emits UI and yields the flag: the branch
                // that draws the redirect IconButton returns false, so the pill below never
                // appears alongside it.
                val localsSectionDisplayed = if (liveRoom?.localsOnly != true) {
                    // True only for exactly two platforms, at least one Rumble and at least one
                    // Locals; a third platform of any kind makes it false and brings back the
                    // redirect icon.
                    val isMultiStreamWithRumbleAndLocals =
                        liveRoomPlatforms.size == 2 && liveRoomPlatforms.any { it.isRumble() } && liveRoomPlatforms.any { it.isLocals() }
                    if (!isMultiStreamWithRumbleAndLocals) {
                        IconButton(
                            R.drawable.ic_redirect,
                            onClick = showStreamAdvanceSettingsSheet,
                            contentDescription = stringResource(R.string.stream_advance_settings_title),
                            buttonType = ButtonType.GHOST,
                            buttonSize = ButtonSize.MEDIUM
                        )
                        false
                    } else {
                        true
                    }
                } else {
                    true
                }

                // The pill needs the flag and a visibility other than LOCALS_ONLY; both the pill
                // and the redirect icon open the same advanced-settings sheet.
                if (localsSectionDisplayed && liveRoom?.streamVisibilitySetting != StreamVisibilitySetting.LOCALS_ONLY) {
                    // mergeDescendants makes the pill and its icon's description one accessibility
                    // node, and the clip comes before background and clickable so both the fill
                    // and the ripple follow the curved shape.
                    Row(
                        modifier = Modifier
                            .clip(CallinTheme.shapes.curved)
                            .background(if (isDarkMode) CallinTheme.colors.navy else CallinTheme.colors.sky)
                            .clickable(
                                onClick = showStreamAdvanceSettingsSheet
                            )
                            .semantics(mergeDescendants = true) { }
                            .padding(
                                horizontal = CallinTheme.dimensions.paddingMedium,
                                vertical = CallinTheme.dimensions.paddingSmall
                            ),
                        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        IconWithResource(
                            if (isDarkMode) R.drawable.ic_locals_dark else R.drawable.ic_locals_light,
                            contentDescription = stringResource(R.string.stream_advance_settings_locals_only_title)
                        )
                    }
                }
            }
        }

    // Stacks the control row above a full-width separator.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = CallinTheme.dimensions.paddingLarge,
                    vertical = CallinTheme.dimensions.paddingMedium
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weighted left group takes whatever width the right group leaves, so the
            // right-hand controls always keep their full size and sit at the end.
            Row(
                modifier = Modifier.weight(1f, true),
                horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null status means the stream has not started. ENDED is handled as
                // post-stream, and any other status leaves this area empty.
                when (streamingStatus) {
                    null -> preStreamSection()
                    StreamStatus.STARTING, StreamStatus.LIVE -> {
                        liveStreamSection()
                    }

                    StreamStatus.ENDED -> postStreamSection()
                    else -> {
                        // Do nothing
                    }
                }
            }
            // Right-hand group, sized to its content.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The room-info button exists only in builds where BuildConfig.DEBUG_MODE is true.
                if (BuildConfig.DEBUG_MODE) {
                    IconButton(
                        R.drawable.ic_info,
                        onClick = showRoomInfoSheet,
                        contentDescription = stringResource(R.string.info),
                        buttonType = ButtonType.GHOST,
                        buttonSize = ButtonSize.MEDIUM
                    )
                }

                // The viewer pill appears before the stream and while it is starting or live;
                // after ENDED only the debug button can remain in this group.
                when (streamingStatus) {
                    null, StreamStatus.STARTING, StreamStatus.LIVE -> {
                        // Passing showStatsSheet makes the pill clickable; the pill itself shows
                        // "-" instead of a number unless the status is LIVE.
                        TotalViewersCount(status = streamingStatus, totalViewersCount = totalViewersCount, onClick = showStatsSheet)

                        if (localUserType.isHostOrModerator()) {
                            // The second switch separates roles by phase: before start, hosts and
                            // moderators get room settings; while starting or live, they get the
                            // Rumble/Locals controls.
                            when (streamingStatus) {
                                StreamStatus.STARTING, StreamStatus.LIVE -> liveStreamRumble()

                                null -> IconButton(
                                    R.drawable.ic_settings,
                                    onClick = showEditRoomSheet,
                                    contentDescription = stringResource(R.string.stream_settings),
                                    buttonType = ButtonType.GHOST,
                                    buttonSize = ButtonSize.MEDIUM
                                )

                                else -> {}
                            }
                        }
                    }

                    else -> {
                        // Do nothing
                    }
                }
            }
        }
        Separator(Modifier.fillMaxWidth())
    }
}

// Canvas selector row, which scrolls to the selected canvas and lays out one selector per canvas layout.
@Composable
fun LiveRoomCanvasSelector(
    canvasLayout: CanvasLayout,
    renderedCanvasLayout: CanvasLayout,
    userType: Utility.UserType,
    onCanvasSelection: (CanvasLayout) -> Unit,
) {
    // Holds the root-relative x position, in pixels, of the selected selector, as last reported by
    // layout; -1f means no position is waiting to be scrolled to.
    var selectedCanvasPosition by remember {
        mutableStateOf(-1f)
    }
    val canvasScrollState = rememberScrollState()

    // Restarts whenever the selected layout changes. When a position has been recorded, it
    // animates the row's scroll to that value and then resets it to -1f, so the same position is
    // not applied again by a later restart.
    LaunchedEffect(canvasLayout) {
        if (selectedCanvasPosition != -1f) {
            canvasScrollState.animateScrollTo(
                value = selectedCanvasPosition.toInt(),
            )
            selectedCanvasPosition = -1f
        }
    }

    Row(
        modifier = Modifier
            .padding(
                vertical = CallinTheme.dimensions.paddingDefault,
            )
            .fillMaxWidth()
            .horizontalScroll(
                state = canvasScrollState,
            ),
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Walks the enum in declaration order and skips UNKNOWN__, so one selector appears for
        // each remaining CanvasLayout value.
        enumValues<CanvasLayout>().forEachIndexed { index, value ->
            if (value != CanvasLayout.UNKNOWN__) {
                val selectedCanvas = canvasLayout == value
                val isMod = userType.isHostOrModerator()
                // Hosts and moderators can tap every selector; any other user can tap only the
                // layout currently rendered or the one currently selected.
                val clickable = renderedCanvasLayout == value || canvasLayout == value || isMod

                var itemModifier: Modifier = Modifier
                // Only the selected item reports its position, so selectedCanvasPosition always
                // refers to the current selection.
                if (canvasLayout == value) {
                    itemModifier = itemModifier.onGloballyPositioned { pos ->
                        selectedCanvasPosition = pos.positionInRoot().x
                    }
                }
                // The edge padding is keyed to the raw enum index, not to the visible position, so
                // adding, removing or reordering CanvasLayout values moves it; if UNKNOWN__ sits
                // at index 0 or 4, that side gets no padding.
                when (index) {
                    0 -> {
                        // Pad left
                        itemModifier = itemModifier.padding(
                            start = CallinTheme.dimensions.paddingLarge,
                        )
                    }
                    4 -> {
                        // Pad right
                        itemModifier = itemModifier.padding(
                            end = CallinTheme.dimensions.paddingLarge,
                        )
                    }
                }

                // Arguments are passed by position, so their order has to match CanvasSelector's
                // parameter list.
                CanvasSelector(
                    selectedCanvas,
                    onCanvasSelection,
                    value,
                    renderedCanvasLayout,
                    isMod,
                    clickable,
                    itemModifier,
                )
            }
        }
    }
}

/**
 * Renders the 16:9 canvas preview. The chosen layout draws participants first; then come the
 * shared video player, images and texts in attach order, the pinned message, the donation banner
 * and the chat sidebar. Later layers draw over earlier ones because Box paints its children in
 * order. Every size, padding and font is multiplied by widthRatio or heightRatio so studio-space
 * values shrink to the screen.
 */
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
    // The context builds the PlayerView, and the density turns the animation offsets from dp into
    // pixels.
    val context = LocalContext.current
    val density = LocalDensity.current
    // Rebuilt only when liveChats changes; it keeps just the events whose converted chat message
    // has non-null content, so other events never reach the sidebar.
    val chatItems = remember(liveChats) {
        mutableStateOf(
            liveChats.filter { it.toLiveChatMessage()?.content != null }
        )
    }
    // Images and texts are merged and ordered by attachedAt, so an item attached later draws above
    // earlier ones. sortedBy is stable, so on equal times the images, which come first in the
    // concatenation, stay below the texts.
    val itemList = remember(activeCanvasMediaImageList, activeCanvasTextList) {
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
    // Uses the whole screen width in dp, not the measured width of the Box.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // Because the Box below uses aspectRatio(RATIO_16_9), this equals the canvas height whenever
    // the canvas spans the full screen width.
    val computedHeight = screenWidth / RATIO_16_9
    // Scale factors from the 1920x1080 studio canvas to the on-screen canvas
    val widthRatio by remember(screenWidth) { mutableFloatStateOf(screenWidth / 1920f) }
    // heightRatio is the same scaling for the vertical axis, computedHeight over the 1080-unit
    // studio height; vertical paddings, image heights and font sizes use it.
    val heightRatio by remember(computedHeight) { mutableFloatStateOf(computedHeight / 1080) }

    // Only participants with the camera enabled reach any layout, so a participant with the camera
    // off never gets a tile.
    val validParticipantsMediaList = participants.filter { it.isCameraEnabled() }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(RATIO_16_9),
        contentAlignment = Alignment.TopStart,
    ) {
        when (renderedCanvasLayout) {
            CanvasLayout.SCREENSHARE -> {
                // Without a sharing participant, the SCREENSHARE case draws nothing and the canvas
                // shows only its overlays. With one, at most 4 camera participants are shown
                // beside the share.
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
                // Example: with three camera participants, DUO shows the first 2, SOLO and
                // UNKNOWN__ the first 1, and AUTO all 3.
                val usersToRender = when (renderedCanvasLayout) {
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
                // The caller tile floats above the participant layout, lifted 120 studio units
                // from the bottom. It is aligned bottom-start when exactly one camera participant
                // exists and bottom-centre otherwise; the check uses the full camera list, so SOLO
                // with three cameras still centres it.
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

            // An empty canvas shows only the theme background.
            CanvasLayout.EMPTY -> {
                CanvasThemeLayout(
                    canvasTheme = canvasTheme,
                )
            }

            else -> {}
        }
        // The video layer exists only while a canvas video is active and is drawn over the
        // participant layout.
        if (activeCanvasMediaVideo != null) {
            AndroidView(
                factory = {
                    PlayerView(context).apply {
                        // The factory runs once per view, so the same exoPlayer stays attached for
                        // as long as the video layer is shown.
                        player = exoPlayer
                    }
                },
            )
        }
        // Each image or text is placed with its own alignment inside the canvas Box; drawing order
        // follows the sorted list.
        for (mediaCanvasItem in itemList.value) {
            when {
                mediaCanvasItem is RoomCanvasMediaImageItem -> {
                    val imageItem = mediaCanvasItem.media.fragments.canvasMediaImageItem
                    // Images fit inside a box of 640 by 360 studio units, so their aspect ratio is
                    // kept within that box.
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
                    // Text items get the canvas theme for styling and the height ratio for
                    // scaling, and are aligned by their vertical alignment.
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
        // The pinned message slides in from the side at the bottom end and fades out when it is
        // cleared.
        AnimatedVisibility(
            visible = pinnedChatMessage != null,
            modifier = Modifier
                .align(Alignment.BottomEnd),
            enter = slideInHorizontally(
                initialOffsetX = { with(density) { PINNED_MESSAGE_ANIMATION_OFFSET.dp.roundToPx() } },
            ),
            exit = fadeOut(),
        ) {
            // The inner check gives a non-null message for the call; during the exit fade the
            // message is already null, so the fading content is empty.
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
        // The donation banner appears only when there is a payment event and the theme allows
        // donation banners, and it is capped at 620 studio units wide at the top end.
        AnimatedVisibility(
            visible = liveChatEventPaymentItem != null && canvasTheme?.shouldShowDonationBanners == true,
            modifier = Modifier
                .widthIn(max = 620.dp * widthRatio)
                .align(Alignment.TopEnd),

            enter = slideInHorizontally(
                initialOffsetX = { with(density) { DONATION_ANIMATION_OFFSET.dp.roundToPx() } },
            ),
            exit = fadeOut(),
        ) {
            // Repeats the visibility test so the event is smart-cast to non-null; during the exit
            // fade it renders nothing.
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
        // The chat sidebar appears only when the theme allows live chat; it spans the full height
        // at the centre end, at most 400 studio units wide over a half-transparent background.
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
                // The per-platform viewer row and its divider appear only when platformStreams is
                // non-null; an empty list still draws the divider.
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
                                // Each platform shows its icon and formatted viewer count, with
                                // the font size and line height scaled by heightRatio.
                                Text(
                                    text = platformStat.viewerCount.getFormattedCount(),
                                    color = CallinTheme.colors.light,
                                    style = CallinTheme.typography.bold(
                                        fontSize = 18.sp,
                                        lineHeight = 24.sp,
                                        ratio = heightRatio,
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

                // No list is composed while the filtered chat is empty, so the scroll state below
                // is created afresh when the first message arrives.
                if (chatItems.value.isNotEmpty()) {
                    val rumbleRoomsState = rememberLazyListState()
                    // The list is reversed, so bring a new message into view when the newest one was visible
                    LaunchedEffect(key1 = chatItems.value.size) {
                        // Runs only when the message count changes, and scrolls to index 0 only
                        // when the list was exactly one item away from it; any other scroll
                        // position is left as it is.
                        if (rumbleRoomsState.firstVisibleItemIndex == 1) {
                            rumbleRoomsState.animateScrollToItem(0)
                        }
                    }
                    // With reverseLayout, index 0 sits at the bottom; user scrolling is off, so
                    // the effect above is the only thing that moves the list.
                    LazyColumn(
                        state = rumbleRoomsState,
                        reverseLayout = true,
                        verticalArrangement = Arrangement.Top,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f, true),
                        userScrollEnabled = false,
                    ) {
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

// Bottom action row of the live room: the toggle buttons for mic and camera,
// plus the participants, chat and options buttons with their badges.
@Composable
fun LiveRoomBottomActions(
    modifier: Modifier,
    userType: Utility.UserType,
    liveKitState: LiveKitState,
    joinRequestsCount: Int,
    totalCallersCount: Int,
    cameraEnabled: Boolean,
    micEnabled: Boolean,
    isForceMuted: Boolean,
    showNewMessageIndicator: Boolean,
    onToggleCamera: (Boolean) -> Unit,
    onToggleMic: (Boolean) -> Unit,
    showParticipantsSheet: () -> Unit,
    showLiveChatSheet: () -> Unit,
    showLiveRoomOptionsSheet: () -> Unit
) {

    // Feedback is given only when a toggle turns mic or camera on, never when it turns one off.
    val haptic = LocalHapticFeedback.current

    Column(modifier = modifier) {
        Separator(modifier = Modifier.fillMaxWidth())
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 40.dp,
                    vertical = CallinTheme.dimensions.paddingMedium
                ),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {

            // Sends the negated current state to the caller. The button is disabled while the user
            // is force-muted or LiveKit is not Connected, so a muted user cannot unmute from here.
            LiveRoomBottomAction(
                iconDefault = R.drawable.ic_mute,
                iconEnabled = R.drawable.ic_mic,
                showIconEnabled = micEnabled,
                onClick = {
                    if (!micEnabled) haptic.performHapticFeedback(
                        HapticFeedbackType.LongPress
                    )
                    onToggleMic(!micEnabled)
                },
                enabled = !isForceMuted && liveKitState == LiveKitState.Connected
            )

            val context = LocalContext.current

            // Camera toggle, with the same haptic rule as the mic; it depends only on the LiveKit
            // connection, not on force-muting.
            LiveRoomBottomAction(
                iconDefault = R.drawable.ic_novideo,
                iconEnabled = R.drawable.ic_video,
                showIconEnabled = cameraEnabled,
                onClick = {
                    if (!cameraEnabled) haptic.performHapticFeedback(
                        HapticFeedbackType.LongPress
                    )
                    onToggleCamera(!cameraEnabled)
                },
                enabled = liveKitState == LiveKitState.Connected
            )

            // Hosts and moderators see the pending join-request count on the participants button,
            // and only when it is above zero.
            BadgedBox(
                badge = {
                    if (userType.isHostOrModerator() && joinRequestsCount > 0) {
                        BadgeSmall(
                            text = joinRequestsCount.toString(),
                            modifier = Modifier.offset(
                                x = (-13).dp, y = 13.dp
                            )
                        )
                    }
                }
            ) {
                // Hosts and moderators get the people icon; other users get the invite icon. The
                // same icon is used for both states, so it never changes.
                val invitePersonIcon = if (userType.isHostOrModerator())
                    R.drawable.ic_people else R.drawable.ic_invite_person
                LiveRoomBottomAction(
                    iconDefault = invitePersonIcon,
                    iconEnabled = invitePersonIcon,
                    showIconEnabled = true,
                    onClick = showParticipantsSheet
                )
            }

            // The new-message dot is overlaid on the top-end corner of the chat button instead of
            // using a badge slot.
            Box {
                LiveRoomBottomAction(
                    iconDefault = R.drawable.ic_livechat,
                    iconEnabled = R.drawable.ic_livechat,
                    showIconEnabled = true,
                    onClick = showLiveChatSheet
                )
                if (showNewMessageIndicator) {
                    Row(
                        modifier = Modifier.align(Alignment.TopEnd),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        BadgeDot(modifier = Modifier.padding(top = 10.dp, end = 10.dp))
                    }
                }
            }

            // For hosts and moderators, active callers take priority: with 1 caller and 3 join
            // requests only the dot is shown; with no callers, the request count is shown, the
            // same number as on the participants button.
            BadgedBox(
                badge = {
                    if (userType.isHostOrModerator()) {
                        when {
                            totalCallersCount > 0 -> {
                                BadgeDot(
                                    modifier = Modifier.offset(
                                        x = (-15).dp,
                                        y = 22.dp
                                    )
                                )
                            }

                            joinRequestsCount > 0 -> {
                                BadgeSmall(
                                    text = joinRequestsCount.toString(),
                                    modifier = Modifier.offset(
                                        x = (-10).dp, y = 10.dp
                                    )
                                )
                            }
                        }
                    }
                }
            ) {
                LiveRoomBottomAction(
                    iconDefault = R.drawable.ic_more,
                    iconEnabled = R.drawable.ic_more,
                    showIconEnabled = true,
                    onClick = showLiveRoomOptionsSheet
                )
            }
        }
    }
}

/**
 * Full-screen error state: a top bar with a placeholder timer and only a back button, a generic
 * title, and the given message or, when none is given, a network-error text.
 */
@Composable
fun ErrorView(
    modifier: Modifier = Modifier,
    errorMessage: String? = null,
    onBackClick: () -> Unit
) {
    Column(modifier = modifier) {
        // The leave button is hidden and its callback does nothing, so back is the only way out of
        // this screen.
        LiveRoomTopBar(
            timerText = "-:--",
            showBackButton = true,
            showLeaveButton = false,
            onBackClick = onBackClick,
            onLeaveClick = {}
        )

        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(id = R.string.generic_error),
                style = CallinTheme.typography.titleBold,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(CallinTheme.dimensions.paddingMedium))

            Text(
                text = errorMessage
                    ?: stringResource(id = R.string.network_error),
                style = CallinTheme.typography.body,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * One label and value pair in a row, the label in the foreground colour and the value in the
 * accent ocean colour.
 */
@Composable
fun LiveRoomLabel(
    modifier: Modifier,
    label: String,
    value: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = label,
            color = CallinTheme.colors.onBackground,
            style = CallinTheme.typography.miniBold,
        )
        Text(
            text = value,
            color = CallinTheme.colors.ocean,
            style = CallinTheme.typography.miniBold,
        )
    }
}

/**
 * Icon button for the bottom row that swaps icons by state. It uses the SPECIAL style only when
 * enabled and not in the "on" state; disabled or "on" buttons use GHOST.
 */
@Composable
fun LiveRoomBottomAction(
    @DrawableRes iconDefault: Int,
    @DrawableRes iconEnabled: Int,
    showIconEnabled: Boolean,
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    // Example: mic off while connected gives SPECIAL with the mute icon; mic on gives GHOST with
    // the mic icon. Buttons passed showIconEnabled = true are always GHOST.
    val type = when {
        enabled.not() -> ButtonType.GHOST
        showIconEnabled -> ButtonType.GHOST
        else -> ButtonType.SPECIAL
    }
    IconButton(
        icon = if (showIconEnabled) iconEnabled else iconDefault,
        onClick = onClick,
        enabled = enabled,
        iconSize = 20.dp,
        buttonType = type,
        buttonSize = ButtonSize.MEDIUM,
    )
}

/**
 * Small card showing the current LiveKit state. The text colour is primary when connected,
 * highlight when disconnected and accent for every other state.
 */
@Composable
fun LiveKitConnectionStatus(
    liveKitState: LiveKitState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .clip(CallinTheme.shapes.medium)
            .background(CallinTheme.colors.surface)
            .padding(CallinTheme.dimensions.paddingDefault),
        verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "LiveKit",
            color = CallinTheme.colors.onSurface,
            style = CallinTheme.typography.miniBold,
        )
        // The state is named by its runtime class's simple name; for Disconnected the reason's
        // name is appended, and other states get an empty suffix.
        Text(
            text = "Status: ${liveKitState::class.java.simpleName} ${(liveKitState as? LiveKitState.Disconnected)?.reason?.name ?: ""}",
            color = when (liveKitState) {
                is LiveKitState.Connected -> CallinTheme.colors.primary
                is LiveKitState.Disconnected -> CallinTheme.colors.highlight
                else -> CallinTheme.colors.accent
            },
            style = CallinTheme.typography.miniBold,
        )
    }
}

// Snackbar for pending join requests, offering allow, reject, dismiss and view-all actions.
@Composable
fun JoinRequestsSnackbar(
    joinRequests: List<JoinRequestItem>,
    participantCount: Int,
    onReject: (JoinRequestItem) -> Unit,
    onAllow: (JoinRequestItem) -> Unit,
    onDismiss: () -> Unit,
    onViewAll: () -> Unit,
) {
    // The button labels and actions start empty and are set by the branches below before anything
    // is drawn.
    var firstButtonText = ""
    var secondButtonText = ""
    var onFirstButtonClicked: () -> Unit = {}
    var onSecondButtonClicked: () -> Unit = {}

    // With no requests nothing is composed at all, so the message and button setup below never run
    // on an empty list.
    if (joinRequests.isEmpty()) return
    // Reaching MAX_ROOM_PARTICIPANTS, or going above it, turns a single-request snackbar into
    // view-all and dismiss.
    val participantsLimitReached = participantCount >= MAX_ROOM_PARTICIPANTS

    // A single request can be allowed or rejected unless the participant limit is reached;
    // otherwise the actions are view all or dismiss
    val message = if (joinRequests.size == 1) {
        if (participantsLimitReached) {
            firstButtonText = stringResource(R.string.view_all)
            secondButtonText = stringResource(R.string.dismiss)
            onFirstButtonClicked = onViewAll
            onSecondButtonClicked = onDismiss
        } else {
            firstButtonText = stringResource(R.string.allow)
            secondButtonText = stringResource(R.string.reject)
            // The lambdas capture the list seen in this composition, so a tap acts on the request
            // that was shown.
            onFirstButtonClicked = { onAllow(joinRequests.first()) }
            onSecondButtonClicked = { onReject(joinRequests.first()) }
        }
        // The message names the single requester.
        stringResource(R.string.user_wants_to_join_stream, joinRequests.first().name)
    } else {
        firstButtonText = stringResource(R.string.view_all)
        secondButtonText = stringResource(R.string.dismiss)
        onFirstButtonClicked = onViewAll
        onSecondButtonClicked = onDismiss

        // Two requests name both users; more than two name the first and count the rest. Example:
        // 5 requests give the first name and 4.
        if (joinRequests.size == 2) {
            stringResource(
                R.string.two_users_want_to_join_stream,
                joinRequests[0].name,
                joinRequests[1].name
            )
        } else {
            stringResource(
                R.string.multiple_users_want_to_join_stream,
                joinRequests[0].name,
                joinRequests.size - 1
            )
        }
    }

    // Wraps the card in the app theme so its colours and shapes apply even when the snackbar host
    // is outside the screen's theme.
    CallinTheme {
        Column(
            modifier = Modifier
                .padding(horizontal = CallinTheme.dimensions.paddingLarge, vertical = 0.dp)
                .fillMaxWidth()
                .clip(CallinTheme.shapes.large)
                .background(CallinTheme.colors.surface)
                .padding(
                    horizontal = CallinTheme.dimensions.paddingLarge,
                    vertical = CallinTheme.dimensions.paddingSmall
                ),
            verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall)
            ) {
                // The negative spacing overlaps the avatars by 8 dp.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy((-8).dp)
                ) {
                    // Draws at most the first three avatars; the break stops early when there are
                    // fewer. Example: with 2 requests, indexes 0 and 1 are drawn and index 2
                    // breaks.
                    for (i in 0..2) {
                        if (joinRequests.size - 1 < i) break
                        GlideCircularImageDefault(
                            imageUrl = joinRequests[i].photo,
                            modifier = Modifier.size(24.dp),
                            placeHolderResource = R.drawable.ic_user,
                            placeHolderTintColor = CallinTheme.colors.onSurface
                        )
                    }
                }

                Text(
                    text = message,
                    color = CallinTheme.colors.onSurface,
                    style = CallinTheme.typography.nanoBold
                )
            }

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall)
            ) {
                // The secondary action (reject or dismiss) comes first as a tertiary button, and
                // the primary action (allow or view all) comes to its right.
                Button(
                    text = secondButtonText,
                    onClick = onSecondButtonClicked,
                    modifier = Modifier.widthIn(min = 80.dp),
                    buttonType = ButtonType.TERTIARY,
                    buttonSize = ButtonSize.SMALL
                )

                Button(
                    text = firstButtonText,
                    onClick = onFirstButtonClicked,
                    modifier = Modifier.widthIn(min = 80.dp),
                    buttonType = ButtonType.PRIMARY,
                    buttonSize = ButtonSize.SMALL
                )
            }
        }
    }
}

// Pill that shows the total label and the formatted viewer number,
// clickable only when an onClick handler is given.
@Composable
fun TotalViewersCount(
    status: StreamStatus?,
    totalViewersCount: Long,
    backgroundColor: Color = if (isSystemInDarkTheme()) CallinTheme.colors.navy else CallinTheme.colors.sky,
    onClick: (() -> Unit)? = null
) {
    // The default background follows the system dark theme, not the app theme. clickable is
    // disabled when onClick is null, so such pills get no ripple and no click semantics.
    Row(
        modifier = Modifier
            .clip(CallinTheme.shapes.curved)
            .background(backgroundColor)
            .clickable(enabled = onClick != null, onClick = {
                onClick?.invoke()
            })
            .padding(horizontal = CallinTheme.dimensions.paddingMedium, vertical = CallinTheme.dimensions.paddingSmall),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
    ) {
        Text(
            text = stringResource(id = R.string.total),
            style = CallinTheme.typography.nanoBold,
            color = CallinTheme.colors.onBackground
        )

        // The count is shown only while LIVE; before start, during STARTING and after ENDED the
        // pill reads "-".
        Text(
            text = if (status == StreamStatus.LIVE) totalViewersCount.getFormattedCount() else "-",
            style = CallinTheme.typography.nanoBold,
            color = CallinTheme.colors.ocean
        )
    }
}
