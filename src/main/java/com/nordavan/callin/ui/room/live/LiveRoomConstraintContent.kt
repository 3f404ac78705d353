/*
 * Builds the live room screen inside a ConstraintLayout scope: a scrolling content column placed
 * between a toolbar and a bottom action bar, the action bar itself, and an optional campaign
 * banner placed just above the actions. The column stacks the canvas layout picker, the rendered
 * canvas, a participant count with a horizontal participant row, an optional screen-share tile,
 * and, in debug builds, a connection status panel. All state arrives as parameters and nothing is
 * stored here. User input goes back through small action and handler objects built around
 * LiveRoomViewModel. The caller must pass references created in the same ConstraintLayout, and
 * must constrain toolbarRef itself, because this code links to that reference but never places it.
 */
package com.nordavan.callin.ui.room.live

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import org.burnoutcrew.reorderable.reorderable
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import com.nordavan.callin.BuildConfig
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.fragment.CanvasItem
import com.nordavan.callin.fragment.CanvasThemeItem
import com.nordavan.callin.fragment.JoinRequestItem
import com.nordavan.callin.fragment.LiveChatEventItem
import com.nordavan.callin.fragment.PlatformStreamItem
import com.nordavan.callin.fragment.RACCampaignItem
import com.nordavan.callin.fragment.RACDeliverableItem
import com.nordavan.callin.fragment.RoomCanvasMediaImageItem
import com.nordavan.callin.fragment.RoomCanvasMediaVideoItem
import com.nordavan.callin.fragment.RoomCanvasTextItem
import com.nordavan.callin.models.RoomData
import com.nordavan.callin.type.CanvasLayout
import com.nordavan.callin.ui.campaigns.active.CampaignInProgressLayout
import com.nordavan.callin.ui.room.live.callers.CallersViewModel
import com.nordavan.callin.ui.room.live.participants.ParticipantActionsViewModel
import com.nordavan.callin.util.isHostOrModerator
import com.nordavan.callin.util.Utility
import io.livekit.android.room.Room
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.track.Track

/**
 * Must be called from the ConstraintLayout that created contentRef, actionsRef, toolbarRef and
 * activeAdRef. activeAdRef is constrained only while a campaign banner is shown; otherwise it is
 * left unused for that composition.
 */
@Composable
internal fun ConstraintLayoutScope.LiveRoomConstraintContent(
    contentRef: ConstrainedLayoutReference,
    actionsRef: ConstrainedLayoutReference,
    toolbarRef: ConstrainedLayoutReference,
    userType: Utility.UserType,
    liveKitState: LiveKitState,
    joinRequests: List<JoinRequestItem>,
    callersViewModel: CallersViewModel,
    cameraEnabled: Boolean,
    micEnabled: Boolean,
    isForceMuted: Boolean,
    showNewMessageIndicator: Boolean,
    showParticipantsSheet: () -> Unit,
    activeRACDeliverable: RACDeliverableItem?,
    activeRACCampaign: RACCampaignItem?,
    activeAdRef: ConstrainedLayoutReference,
    showActiveCampaignSheet: () -> Unit,
    canvasLayout: CanvasLayout,
    renderedCanvasLayout: CanvasLayout,
    room: Room?,
    activeCanvasTheme: CanvasThemeItem?,
    participants: List<Participant>,
    participantWithScreenSharing: Participant?,
    callerParticipant: Participant?,
    pinnedChatMessage: CanvasItem.ChatMessagePinned?,
    liveChatEventPaymentItems: List<LiveChatEventItem>,
    activeCanvasMediaImageList: List<RoomCanvasMediaImageItem>,
    activeCanvasTextList: List<RoomCanvasTextItem>,
    activeCanvasMediaVideo: RoomCanvasMediaVideoItem?,
    viewModel: LiveRoomViewModel,
    liveChats: List<LiveChatEventItem>,
    platformStreamItems: List<PlatformStreamItem>,
    participantWithVideoCount: Int,
    showKickUserSheet: (userName: String, userAvatar: String, userId: String) -> Unit,
    participantActionsViewModel: ParticipantActionsViewModel,
    showLiveChatSheet: () -> Unit,
    showLiveRoomOptionsSheet: (roomData: RoomData) -> Unit
) {
    Column(
        modifier = Modifier
            .constrainAs(contentRef) {
                // Content fills the space between the toolbar and the bottom actions
                top.linkTo(toolbarRef.bottom)
                bottom.linkTo(actionsRef.top)
                // fillToConstraints makes the column exactly as tall as the gap between the
                // toolbar bottom and the action bar top. Content taller than that gap then scrolls
                // inside the column instead of extending under the actions.
                height = Dimension.fillToConstraints
            }
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The picker gets both the requested layout and the one being rendered, so it can show a
        // pending change. A selection is sent to the view model through SetCanvasLayoutAction.
        LiveRoomCanvasSelector(
            canvasLayout = canvasLayout,
            renderedCanvasLayout = renderedCanvasLayout,
            userType = userType,
            onCanvasSelection = SetCanvasLayoutAction(viewModel),
        )

        // The canvas is driven by renderedCanvasLayout, not canvasLayout. Only the first payment
        // event is passed on; with an empty list, firstOrNull passes null.
        LiveRoomCanvas(
            userType = userType,
            room = room,
            renderedCanvasLayout = renderedCanvasLayout,
            canvasTheme = activeCanvasTheme,
            participants = participants,
            participantWithScreenSharing = participantWithScreenSharing,
            callerParticipant = callerParticipant,
            pinnedChatMessage = pinnedChatMessage,
            liveChatEventPaymentItem = liveChatEventPaymentItems.firstOrNull(),
            activeCanvasMediaImageList = activeCanvasMediaImageList,
            activeCanvasTextList = activeCanvasTextList,
            activeCanvasMediaVideo = activeCanvasMediaVideo,
            exoPlayer = viewModel.exoPlayer,
            liveChats = liveChats,
            platformStreams = platformStreamItems
        )

        // The count is the size of the full participants list, so five participants show the value
        // "5".
        LiveRoomLabel(
            modifier = Modifier.padding(
                start = CallinTheme.dimensions.paddingLarge,
                top = CallinTheme.dimensions.paddingDefault,
                end = CallinTheme.dimensions.paddingLarge,
                bottom = CallinTheme.dimensions.paddingSmall
            ),
            label = stringResource(R.string.participants),
            value = participants.size.toString(),
        )
        // ParticipantMoveHandler receives drag moves. The LazyRow below uses state.listState, so
        // scrolling and drag reordering share one list position.
        val state = rememberReorderableLazyListState(
            onMove = ParticipantMoveHandler(viewModel),
        )
        LazyRow(
            modifier = if (userType.isHostOrModerator()) {
                // Only hosts and moderators get the drag gesture. Other users scroll the same row
                // but cannot reorder it.
                Modifier.reorderable(state)
            } else Modifier,
            state = state.listState,
            content = ParticipantItemsContent(
                participants = participants,
                renderedCanvasLayout = renderedCanvasLayout,
                participantWithVideoCount = participantWithVideoCount,
                state = state,
                userType = userType,
                room = room,
                viewModel = viewModel,
                showKickUserSheet = showKickUserSheet,
                participantActionsViewModel = participantActionsViewModel
            )
        )

        // Screen share will be visible only if one of the participants is screen sharing
        if (participantWithScreenSharing != null) {
            // The value is the fixed string "1" because this section only ever shows the single
            // participantWithScreenSharing.
            LiveRoomLabel(
                modifier = Modifier.padding(
                    start = CallinTheme.dimensions.paddingLarge,
                    top = CallinTheme.dimensions.paddingLarge,
                    end = CallinTheme.dimensions.paddingLarge,
                    bottom = CallinTheme.dimensions.paddingSmall
                ),
                label = stringResource(R.string.screen),
                value = "1"
            )
            // Screen sharing participant
            VideoParticipantItem(
                userType = userType,
                room = room,
                participant = participantWithScreenSharing,
                modifier = Modifier
                    .padding(horizontal = CallinTheme.dimensions.paddingLarge)
                    .size(width = 200.dp, height = 120.dp),
                onUserAction = KickOrUserActionHandler(
                    viewModel = viewModel,
                    showKickUserSheet = showKickUserSheet,
                    participantActionsViewModel = participantActionsViewModel
                ),
                shape = CallinTheme.shapes.medium,
                videoTrackSource = Track.Source.SCREEN_SHARE
            )
        }

        // The panel is compiled in for every build, but BuildConfig.DEBUG_MODE decides whether it
        // is composed at runtime.
        if (BuildConfig.DEBUG_MODE) {
            LiveKitConnectionStatus(
                liveKitState = liveKitState,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(CallinTheme.dimensions.paddingLarge)
            )
        }
    }

    // The action bar is pinned to the parent's bottom, start and end edges, and its top is the
    // edge the content column ends at. Reading joinRequests.size and totalCallersCount.intValue
    // here means a change to either value recomposes this call. Chat and options taps pass through
    // wrappers that call the view model before invoking the caller's sheet lambdas.
    LiveRoomBottomActions(
        modifier = Modifier.constrainAs(actionsRef) {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        },
        userType = userType,
        liveKitState = liveKitState,
        joinRequestsCount = joinRequests.size,
        totalCallersCount = callersViewModel.totalCallersCount.intValue,
        cameraEnabled = cameraEnabled,
        micEnabled = micEnabled,
        isForceMuted = isForceMuted,
        showNewMessageIndicator = showNewMessageIndicator,
        onToggleCamera = ToggleCameraAction(viewModel),
        onToggleMic = ToggleMicAction(viewModel),
        showParticipantsSheet = showParticipantsSheet,
        showLiveChatSheet = OpenLiveChatAction(viewModel, showLiveChatSheet),
        showLiveRoomOptionsSheet = ShowLiveRoomOptionsAction(viewModel, showLiveRoomOptionsSheet)
    )

    // The banner needs both a deliverable and a campaign; if either is null, nothing is drawn and
    // activeAdRef gets no constraints.
    if (activeRACDeliverable != null && activeRACCampaign != null) {
        Row(
            modifier = Modifier
                .constrainAs(activeAdRef) {
                    // The banner's bottom is linked to the same edge as the content column's
                    // bottom. It is laid out on top of the lower part of the scrolling content
                    // rather than shrinking it.
                    bottom.linkTo(actionsRef.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .clip(RoundedCornerShape(16.dp, 16.dp))
                .background(
                    color = if (isSystemInDarkTheme()) {
                        // The colour follows the device dark-mode setting from
                        // isSystemInDarkTheme, not a theme flag passed in.
                        CallinTheme.colors.indigo
                    } else {
                        CallinTheme.colors.light
                    }
                )
                .clickable { showActiveCampaignSheet() }
                .padding(
                    horizontal = CallinTheme.dimensions.paddingDefault,
                    vertical = CallinTheme.dimensions.paddingSmall
                ),
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The up-arrow is only decoration. The click handler sits on the whole Row, so a tap
            // anywhere on the banner opens the campaign sheet.
            IconWithResource(
                icon = R.drawable.ic_arrow_up,
                modifier = Modifier.size(24.dp),
                tint = CallinTheme.colors.onSurface
            )
            // If activeRACDuration holds null, the banner shows "00:00" instead of an empty
            // duration.
            CampaignInProgressLayout(
                duration = viewModel.activeRACDuration.value ?: "00:00",
            )
        }
    }
}
