package com.nordavan.callin.ui.room.live

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.nordavan.callin.MainNavGraphDirections
import com.nordavan.callin.MainViewModel
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.ScaffoldLayout
import com.nordavan.callin.compose.common.images.CircularThumbnail
import com.nordavan.callin.compose.common.snackbar.ShowErrorSnackbar
import com.nordavan.callin.compose.common.snackbar.ShowHelperSnackbar
import com.nordavan.callin.compose.common.snackbar.ShowInfoSnackbar
import com.nordavan.callin.compose.common.snackbar.ShowSuccessSnackbar
import com.nordavan.callin.compose.common.snackbar.SnackBarInfo
import com.nordavan.callin.compose.common.snackbar.SnackbarHost
import com.nordavan.callin.compose.common.snackbar.SnackbarType
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.models.RoomData
import com.nordavan.callin.type.PlatformStreamStatus
import com.nordavan.callin.ui.campaigns.CampaignActionsViewModel
import com.nordavan.callin.ui.room.live.callers.CallersViewModel
import com.nordavan.callin.ui.room.live.participants.ParticipantActionsViewModel
import com.nordavan.callin.ui.settings.SettingsViewModel
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.collectAsStateLifecycleAware
import io.livekit.android.events.DisconnectReason
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.VideoTrack
import io.livekit.android.util.flow

/**
 * This composable reads state from several view models and opens every sheet through the callbacks
 * passed in. It never shows a sheet directly.
 */
@Composable
private fun LiveRoomScreen(
    navController: NavController,
    viewModel: LiveRoomViewModel,
    campaignActionsViewModel: CampaignActionsViewModel,
    participantActionsViewModel: ParticipantActionsViewModel,
    mainViewModel: MainViewModel,
    callersViewModel: CallersViewModel,
    settingsViewModel: SettingsViewModel,
    setPreviousScreenRefresh: () -> Unit,
    showLiveChatSheet: () -> Unit,
    showLiveRoomOptionsSheet: (roomData: RoomData) -> Unit,
    showStatsSheet: () -> Unit,
    showRoomInfoSheet: () -> Unit,
    showKickUserSheet: (token: String, userId: String, displayName: String) -> Unit,
    showLeaveRoomSheet: () -> Unit,
    showEndStreamSheet: () -> Unit,
    showEndRoomSheet: () -> Unit,
    showStreamAdvanceSettingsSheet: () -> Unit,
    showEditRoomSheet: () -> Unit,
    showParticipantsSheet: () -> Unit,
    showPlatformErrorSheet: () -> Unit,
    showStartStreamConfirmationSheet: () -> Unit,
    showStreamStartingSheet: () -> Unit,
    dismissStreamStartingSheet: () -> Unit,
    showLiveKitDisconnectedSheet: () -> Unit,
    showActiveCampaignSheet: () -> Unit
) {

    // The host state is remembered so queued snackbars survive recomposition. All the snackbar
    // helpers below share this single host.
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // Stream state
    val participants = viewModel.participantList.value
    val joinRequests = viewModel.joinRequests.value
    val newJoinRequestReceived = viewModel.newJoinRequestReceived.value
    val hideNewJoinRequestBanner = viewModel.hideNewJoinRequestBanner.value
    val userType = viewModel.userType.collectAsStateLifecycleAware(
        initial = Utility.UserType.PARTICIPANT
    ).value

    // The back handler is registered only for users who are not the host, so their back press
    // opens the leave sheet instead of leaving the screen. For the host, no handler is registered
    // and back keeps its default behaviour.
    if (userType != Utility.UserType.HOST) {
        BackHandler {
            showLeaveRoomSheet()
        }
    }
    // The countdown value is truncated to an Int, and that value both drives the overlay below and
    // is shown as its text.
    val streamCountdown = viewModel.streamCountdown.value.toInt()

    ScaffoldLayout(
        isLoading = false,
        snackbarHost = {
            SnackbarHost(snackbarHostState) { snackbarData ->
                liveRoomScreenSnackbarContent(
                    snackbarData = snackbarData,
                    participants = participants,
                    snackbarHostState = snackbarHostState,
                    viewModel = viewModel,
                    showParticipantsSheet = showParticipantsSheet
                )
            }
        },
        content = { paddingValues ->
            val liveRoomData = viewModel.liveRoomResponse.value.toData()
            val room = viewModel.room.value
            val liveKitState = viewModel.liveKitConnectionState.collectAsStateLifecycleAware(
                initial = LiveKitState.NotConnected
            ).value

            val localParticipant = remember(participants, room) {
                // The local participant is taken from the participants list first. If the list has
                // none, it falls back to the room's local participant, and it is null when room is
                // also null.
                participants.firstOrNull { it is LocalParticipant } as LocalParticipant? ?: room?.localParticipant
            }
            val lastRoomEvent = viewModel.lastRoomEvent.collectAsStateLifecycleAware(
                initial = false
            ).value
            val participantWithScreenSharing = viewModel.participantWithScreenSharing.value
            val callerParticipant = viewModel.callerParticipant.value

            // Recounted whenever a new room event arrives
            val cameraCount = remember(lastRoomEvent) {
                // This is keyed on lastRoomEvent alone, so a new participants list does not
                // trigger a recount until the next room event arrives.
                participants.count { it.isCameraEnabled() }
            }
            val canvasLayout = viewModel.canvasLayout.value
            val renderedCanvasLayout = viewModel.renderedCanvasLayout.value
            val roomCanvasItem = liveRoomData?.canvas?.fragments?.canvasItem
            val pinnedChatMessageId = roomCanvasItem?.chatMessagePinned
            val liveChatEvents = viewModel.liveChatEvents.value
            val liveChatPaymentEvents = viewModel.liveChatPaymentEvents.value
            val canvasThemeItem = roomCanvasItem?.themeActive?.fragments?.roomCanvasThemeItem?.theme?.fragments?.canvasThemeItem
            val canvasTextTimerMap = viewModel.canvasTextTimerMap.value
            val canvasMediaTimerMap = viewModel.canvasMediaTimerMap.value
            val activeTextItems = roomCanvasItem?.textActive
                ?.map { it.fragments.roomCanvasTextItem }
                ?.filter {
                    val canvasText = it.text.fragments.canvasTextItem
                    val timer = canvasTextTimerMap[it.id]
                    // Items with no durationSec are always shown. Timed items are shown only while
                    // their timer entry exists and is above zero, so a timer of 0 or a missing
                    // entry hides the item.
                    if (canvasText.durationSec == null) true else timer != null && timer > 0L
                }
                ?: emptyList()
            val activeMediaImageItems = roomCanvasItem?.mediaImageActive
                ?.map { it.fragments.roomCanvasMediaImageItem }
                ?.filter {
                    val canvasMediaImage = it.media.fragments.canvasMediaImageItem
                    val timer = canvasMediaTimerMap[it.id]
                    // Same rule as the text items: untimed media stays visible, and timed media
                    // needs a positive entry in canvasMediaTimerMap.
                    if (canvasMediaImage.durationSec == null) true else timer != null && timer > 0L
                }
                ?: emptyList()
            val activeMediaVideoItem = roomCanvasItem?.mediaVideoActive?.fragments?.roomCanvasMediaVideoItem
            val platformStreams = liveRoomData?.platforms?.map{ it.fragments.platformStreamItem }
            val platformErrors = platformStreams?.filter { it.status == PlatformStreamStatus.ERROR }

            val streamStatus = viewModel.streamStatus.value
            val isMicEnabled = viewModel.micEnabled.value
            val isCameraEnabled = viewModel.cameraEnabled.value

            val deleteRoomResponse = viewModel.deleteRoomResponse.collectAsStateLifecycleAware(
                initial = Resource.Empty
            ).value

            @Suppress("LocalVariableName")
            val LiveChatShowNewMessageIndicator = viewModel.showNewMessageIndicator.value

            val showSelectedLayoutMissingMessage = viewModel.showSelectedLayoutMissingMessage.value

            val showStreamStarting = viewModel.showStreamStartingSheet.collectAsStateLifecycleAware(
                initial = false
            ).value

            val isForceMuted = viewModel.isForceMuted.value
            val showForceMutedMessage = viewModel.showForceMutedMessage.value

            val activeDeliverable = roomCanvasItem?.activeDeliverable?.fragments?.racDeliverableItem
            val activeCampaign = roomCanvasItem?.activeCampaign?.fragments?.racCampaignItem
            val coroutineScope = rememberCoroutineScope()

            // Dismiss the custom join request snackbar when the banner is to be hidden
            if (hideNewJoinRequestBanner) {
                // Only the CUSTOM snackbar used for join requests is dismissed. An error, success
                // or info snackbar that is showing at the moment stays up.
                if ((snackbarHostState.currentSnackbarData?.visuals as? SnackBarInfo)?.type == SnackbarType.CUSTOM) {
                    snackbarHostState.currentSnackbarData?.dismiss()
                }
                // The flag is reset here because this block runs during composition. If it stayed
                // true, the dismiss would repeat on every recomposition.
                viewModel.setHideNewJoinRequestBanner(false)
            }

            val isCallerQueueOpen = callersViewModel.isCallerQueueOpen.value
            LaunchedEffect(isCallerQueueOpen) {
                viewModel.callerQueueEffect(
                    callersViewModel = callersViewModel,
                    isCallerQueueOpen = isCallerQueueOpen
                )
            }

            LaunchedEffect(platformErrors, streamStatus) {
                // This is re-launched whenever the set of errored platforms or the stream status
                // changes.
                platformStreamEffect(
                    streamStatus = streamStatus,
                    platformErrors = platformErrors,
                    showPlatformErrorSheet = showPlatformErrorSheet
                )
            }

            LaunchedEffect(newJoinRequestReceived) {
                // Only newJoinRequestReceived restarts this effect, so joinRequests and userType
                // are the values captured when the effect was launched.
                viewModel.joinRequestEffect(
                    newJoinRequestReceived = newJoinRequestReceived,
                    joinRequests = joinRequests,
                    userType = userType,
                    snackbarHostState = snackbarHostState,
                    coroutineScope = coroutineScope,
                    settingsViewModel = settingsViewModel,
                    context = context
                )
            }

            LaunchedEffect(showStreamStarting) {
                // The sheet follows the flag both ways: it opens on true and is dismissed on
                // false, including the initial false.
                if (showStreamStarting) {
                    showStreamStartingSheet()
                } else {
                    dismissStreamStartingSheet()
                }
            }

            // Error handling
            ShowErrorSnackbar(
                snackbarHostState = snackbarHostState,
                errorUIText = viewModel.errorUIText.value,
                clearErrorUIText = { viewModel.clearErrorUIText() }
            )
            ShowErrorSnackbar(
                snackbarHostState = snackbarHostState,
                errorUIText = participantActionsViewModel.errorUIText.value,
                clearErrorUIText = { participantActionsViewModel.clearErrorUIText() }
            )
            ShowSuccessSnackbar(
                snackbarHostState = snackbarHostState,
                successUIText = viewModel.successUIText.value,
                clearSuccessUIText = { viewModel.clearSuccessUIText() }
            )

            ShowHelperSnackbar(
                snackbarHostState = snackbarHostState,
                helperMessage = if (showSelectedLayoutMissingMessage) stringResource(R.string.selected_layout_missing_sources) else null,
                clearHelperMessage = { viewModel.clearLayoutMissing() },
                newMessage = true
            )

            ShowInfoSnackbar(
                snackbarHostState = snackbarHostState,
                infoMessage = if (showForceMutedMessage) stringResource(R.string.host_moderator_permanently_muted_you) else null,
                clearInfoMessage = { viewModel.clearForceMuted() }
            )

            if (deleteRoomResponse is Resource.Success) {
                // This runs during composition. The refresh callback fires before the pop so the
                // previous screen sees it when it resumes. Clearing the response last stops the
                // pop from repeating on the next recomposition.
                setPreviousScreenRefresh()
                navController.popBackStack()
                callersViewModel.onRoomEnd()
                viewModel.clearDeleteRoomResponse()
            }

            if (liveKitState is LiveKitState.Disconnected) {
                // ROOM_DELETED and PARTICIPANT_REMOVED both reset room state and end the caller
                // queue for every user type. Only a PARTICIPANT is also flagged and sent to the
                // login screen.
                when (liveKitState.reason) {
                    DisconnectReason.ROOM_DELETED -> {
                        // The application context is passed so the reset does not hold on to this
                        // screen's context.
                        viewModel.resetRoomState(
                            context = context.applicationContext
                        )
                        callersViewModel.onRoomEnd()
                        if (userType == Utility.UserType.PARTICIPANT) {
                            mainViewModel.setRoomEnded(true)
                            navController.navigate(MainNavGraphDirections.actionGlobalLoginFragment())
                        }
                    }
                    DisconnectReason.PARTICIPANT_REMOVED -> {
                        viewModel.resetRoomState(
                            context = context.applicationContext
                        )
                        callersViewModel.onRoomEnd()
                        if (userType == Utility.UserType.PARTICIPANT) {
                            mainViewModel.setWasUserKicked(true)
                            navController.navigate(MainNavGraphDirections.actionGlobalLoginFragment())
                        }
                    }
                    // Only this case and the two handled above avoid the disconnected sheet; every
                    // other reason shows it.
                    DisconnectReason.CLIENT_INITIATED -> {
                        // A client-initiated disconnect shows no sheet.
                    }
                    else -> {
                        showLiveKitDisconnectedSheet()
                    }
                }
            } else if (liveKitState == LiveKitState.FailedToConnect) {
                // A failure to connect at all uses the same sheet as an unexpected disconnect.
                showLiveKitDisconnectedSheet()
            }

            localParticipant?.let {
                // Get the audio and video tracks
                val audioTracks by it::audioTracks.flow.collectAsState()
                // Only subscribed publications count, and the first one that has a track attached
                // decides the mic state.
                val subscribedAudioTracks = audioTracks.filter { (publication, _) ->
                    publication.subscribed
                }.map { (publication, _) ->
                    publication
                }
                val audioPublication = subscribedAudioTracks.firstOrNull {
                    it.track != null
                }
                // With no usable audio publication, the participant's own microphone flag is used.
                // Otherwise the publication's muted flag is observed, so the value follows later
                // changes.
                val isMicMuted = if (audioPublication == null) {
                    !localParticipant.isMicrophoneEnabled()
                } else {
                    val isMuted by audioPublication::muted.flow.collectAsState()
                    isMuted
                }

                // This starts from an empty list, so the camera reads as disabled until the map
                // emits.
                val videoTracks by it::videoTrackMap.flow.collectAsState(emptyList())
                val subscribedVideoTracks = videoTracks
                    .filter { (publication, _) -> publication.subscribed }
                    .map { (publication, _) -> publication }
                val cameraPublication = subscribedVideoTracks.firstOrNull { publication ->
                    publication.source == Track.Source.CAMERA
                }
                // This is null when there is no camera publication, when its track has not arrived
                // yet, or when the track is not a VideoTrack.
                val videoTrack = cameraPublication?.track as? VideoTrack
                val isCameraMuted = if (cameraPublication == null) {
                    !localParticipant.isCameraEnabled()
                } else {
                    val isMuted by cameraPublication::muted.flow.collectAsState()
                    isMuted
                }

                // While the user is force muted, the track state is not pushed, so the view model
                // keeps its own mic value.
                if (!isForceMuted) {
                    viewModel.setMicEnabled(!isMicMuted)
                }
                // The camera counts as enabled only when it is unmuted and a VideoTrack is
                // attached.
                viewModel.setCameraEnabled(!isCameraMuted && videoTrack != null)
            }

            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                liveRoomConstraintContent(
                    constraintLayoutScope = this,
                    viewModel = viewModel,
                    showStatsSheet = showStatsSheet,
                    showRoomInfoSheet = showRoomInfoSheet,
                    showEndStreamSheet = showEndStreamSheet,
                    showEndRoomSheet = showEndRoomSheet,
                    showStreamAdvanceSettingsSheet = showStreamAdvanceSettingsSheet,
                    showEditRoomSheet = showEditRoomSheet,
                    showStartStreamConfirmationSheet = showStartStreamConfirmationSheet,
                    userType = userType,
                    liveKitState = liveKitState,
                    joinRequests = joinRequests,
                    callersViewModel = callersViewModel,
                    isCameraEnabled = isCameraEnabled,
                    isMicEnabled = isMicEnabled,
                    isForceMuted = isForceMuted,
                    LiveChatShowNewMessageIndicator = LiveChatShowNewMessageIndicator,
                    showParticipantsSheet = showParticipantsSheet,
                    activeDeliverable = activeDeliverable,
                    activeCampaign = activeCampaign,
                    showActiveCampaignSheet = showActiveCampaignSheet,
                    canvasLayout = canvasLayout,
                    renderedCanvasLayout = renderedCanvasLayout,
                    room = room,
                    canvasThemeItem = canvasThemeItem,
                    participants = participants,
                    participantWithScreenSharing = participantWithScreenSharing,
                    callerParticipant = callerParticipant,
                    pinnedChatMessageId = pinnedChatMessageId,
                    liveChatPaymentEvents = liveChatPaymentEvents,
                    activeMediaImageItems = activeMediaImageItems,
                    activeTextItems = activeTextItems,
                    activeMediaVideoItem = activeMediaVideoItem,
                    liveChatEvents = liveChatEvents,
                    platformStreams = platformStreams,
                    cameraCount = cameraCount,
                    showKickUserSheet = showKickUserSheet,
                    participantActionsViewModel = participantActionsViewModel,
                    showLiveChatSheet = showLiveChatSheet,
                    showLiveRoomOptionsSheet = showLiveRoomOptionsSheet,
                )
            }
        }
    )

    // The overlay is drawn after the scaffold, so it sits on top of the whole screen. The empty
    // click handler takes every tap, which blocks the screen underneath while the countdown is
    // above zero.
    if (streamCountdown > 0) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Black.copy(alpha = 0.5f))
                .clickable(
                    onClick = { }
                ),
            contentAlignment = Alignment.Center
        ) {
            // The height is 10% of the screen and aspectRatio makes it square. For example, an 800
            // px tall screen gives an 80 × 80 px circle.
            CircularThumbnail(
                image = null,
                text = streamCountdown.toString(),
                modifier = Modifier
                    .fillMaxHeight(0.1f)
                    .aspectRatio(1f, true)
            )
        }
    }
}
