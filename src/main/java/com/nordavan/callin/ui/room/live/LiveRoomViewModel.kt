/*
 * Holds the state of one live room screen: the room data fetched through the use cases, the
 * LiveKit media connection and its participants, the stream status, chat events, join requests and
 * the canvas themes, texts and media. Room changes from subscriptions, mutation results and local
 * canvas edits go through setLiveRoomResponse, which stores the new RoomItem and then re-derives
 * user type, join requests, layout, stream status, viewer total and the text and media countdown
 * maps. Canvas edits are optimistic: the local RoomItem changes first, the use case runs, and an
 * ErrorUIText result puts the earlier state back. Countdowns and polling run as viewModelScope
 * jobs that relaunch themselves every second or minute; each is held in a field so that a new
 * launch cancels the old one. connectLiveKit creates the Room and attaches the participant,
 * metadata and event observers before connecting, and disconnectLiveKitRoom or resetRoomState tear
 * that state down.
 */
package com.nordavan.callin.ui.room.live

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.CanvasItem
import com.nordavan.callin.fragment.JoinRequestItem
import com.nordavan.callin.fragment.LiveChatEventItem
import com.nordavan.callin.fragment.RoomCanvasMediaImageItem
import com.nordavan.callin.fragment.RoomCanvasMediaItem
import com.nordavan.callin.fragment.RoomCanvasMediaSoundItem
import com.nordavan.callin.fragment.RoomCanvasMediaVideoItem
import com.nordavan.callin.fragment.RoomCanvasTextItem
import com.nordavan.callin.fragment.RoomCanvasThemeItem
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.fragment.StreamItem
import com.nordavan.callin.mutation.content.room.UpdateRoomMutation
import com.nordavan.callin.query.content.room.HostPlatformsQuery
import com.nordavan.callin.service.ForegroundService
import com.nordavan.callin.subscription.RoomChangeSubscription
import com.nordavan.callin.subscription.StreamEventsSubscription
import com.nordavan.callin.type.CanvasLayout
import com.nordavan.callin.type.ChatMessageInput
import com.nordavan.callin.type.JoinRequestStatus
import com.nordavan.callin.type.StreamStatus
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.type.UpdateCanvasMediaImageInput
import com.nordavan.callin.type.UpdateCanvasMediaSoundInput
import com.nordavan.callin.type.UpdateCanvasMediaVideoInput
import com.nordavan.callin.type.UpdateCanvasTextInput
import com.nordavan.callin.type.UpdateCanvasThemeInput
import com.nordavan.callin.type.UpdateRoomInput
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.ui.room.elements.media.MediaTabsListType
import com.nordavan.callin.ui.room.live.participants.ParticipantsTabsListType
import com.nordavan.callin.usecases.canvas.media.CanvasMediaUseCases
import com.nordavan.callin.usecases.canvas.media.image.CanvasMediaImageUseCases
import com.nordavan.callin.usecases.canvas.media.sound.CanvasMediaSoundUseCases
import com.nordavan.callin.usecases.canvas.media.video.CanvasMediaVideoUseCases
import com.nordavan.callin.usecases.canvas.text.CanvasTextUseCases
import com.nordavan.callin.usecases.canvas.theme.CanvasThemeUseCases
import com.nordavan.callin.usecases.room.canvas.RoomCanvasUseCases
import com.nordavan.callin.usecases.room.chats.ChatUseCases
import com.nordavan.callin.usecases.room.create.CreateRoomUseCases
import com.nordavan.callin.usecases.room.join.JoinRoomUseCases
import com.nordavan.callin.usecases.room.live.RoomUseCases
import com.nordavan.callin.usecases.room.stream.StreamUseCases
import com.nordavan.callin.util.Constants
import com.nordavan.callin.util.User
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.Utility.RoomSubscriptionType
import com.nordavan.callin.util.getElapsedTimeTrimmed
import com.nordavan.callin.util.hide
import com.nordavan.callin.util.isHostOrModerator
import com.nordavan.callin.util.isLocals
import com.nordavan.callin.util.millisToSeconds
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.livekit.android.LiveKit
import io.livekit.android.RoomOptions
import io.livekit.android.events.DisconnectReason
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.Room
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.track.LocalScreencastVideoTrack
import io.livekit.android.util.flow
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.ceil
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Built by Hilt. exoPlayer is public and is released in onCleared, so the player lives only as
 * long as this ViewModel. dataSourceFactory is what setMedia builds progressive sources from when
 * a canvas video or sound becomes active.
 */
@HiltViewModel
class LiveRoomViewModel @Inject constructor(
    private val roomCanvasUseCases: RoomCanvasUseCases,
    private val roomUseCases: RoomUseCases,
    private val createRoomUseCases: CreateRoomUseCases,
    private val streamUseCases: StreamUseCases,
    private val chatUseCases: ChatUseCases,
    private val joinRoomUseCases: JoinRoomUseCases,
    private val canvasTextUseCases: CanvasTextUseCases,
    private val canvasMediaUseCases: CanvasMediaUseCases,
    private val canvasThemeUseCases: CanvasThemeUseCases,
    private val canvasMediaImageUseCases: CanvasMediaImageUseCases,
    private val canvasMediaVideoUseCases: CanvasMediaVideoUseCases,
    private val canvasMediaSoundUseCases: CanvasMediaSoundUseCases,
    private val dataSourceFactory: DataSource.Factory,
    val exoPlayer: ExoPlayer,
) : BaseViewModel() {

    internal val TAG = "LiveRoomViewModel"

    /**
     * Track published by screen sharing. stopScreenCapture stops and unpublishes it;
     * resetRoomState drops the reference without stopping it.
     */
    private var _localScreencastTrack: LocalScreencastVideoTrack? = null
    /**
     * Plain field, not Compose state, so changing it recomposes nothing; it is only stored and
     * read back through wasCameraOnBeforeBackground.
     */
    private var _wasCameraOnBeforeBackground = false
    /**
     * Participant sids in the host's chosen order. sortParticipants ranks participants by their
     * position in this list, and sids missing from it go last.
     */
    private var participantsSortOrder = emptyList<String>()

    /**
     * Canvas text id mapped to the whole seconds left before the text comes off the canvas.
     * setTextTimer fills it and updateCanvasTextTimer counts it down.
     */
    private val _canvasTextTimerMap = mutableStateOf(emptyMap<String, Long>())
    val canvasTextTimerMap = _canvasTextTimerMap.hide()

    /**
     * Same idea for active images and for the active video and sound, keyed by their room canvas
     * item id. Looping videos and sounds never get an entry.
     */
    private val _canvasMediaTimerMap = mutableStateOf(emptyMap<String, Long>())
    val canvasMediaTimerMap = _canvasMediaTimerMap.hide()

    /**
     * Layout chosen for the room, as carried by the RoomItem; setCanvasLayout also recalculates
     * the rendered layout from it.
     */
    private val _canvasLayout = mutableStateOf(CanvasLayout.AUTO)
    val canvasLayout = _canvasLayout.hide()

    /**
     * Layout actually drawn. calculateRenderedCanvasLayout falls back from the chosen one when
     * cameras or a screen share are missing.
     */
    private var _renderedCanvasLayout = mutableStateOf(CanvasLayout.AUTO)
    val renderedCanvasLayout = _renderedCanvasLayout.hide()

    /**
     * Set once the layout-missing message has been shown. Nothing in this class clears it, so the
     * message appears at most once for the life of the ViewModel.
     */
    private var _selectedLayoutMissingMessageShown = false
    private var _showSelectedLayoutMissingMessage = mutableStateOf(false)
    val showSelectedLayoutMissingMessage = _showSelectedLayoutMissingMessage.hide()

    /**
     * Null means the room has no stream. setStreamStatus starts or stops loops only when this
     * value changes.
     */
    private val _streamStatus = mutableStateOf<StreamStatus?>(null)
    val streamStatus = _streamStatus.hide()

    /**
     * Starts as PARTICIPANT. setLiveRoomResponse promotes a logged-in owner of the room to HOST,
     * and a successful deleteRoomSuspended sets it back to PARTICIPANT.
     */
    private val _userType: MutableStateFlow<Utility.UserType> =
        MutableStateFlow(Utility.UserType.PARTICIPANT)
    val userType = _userType.hide()

    /**
     * The current RoomItem, from which most other values here are derived; Resource.Empty when no
     * room is loaded, which also cancels the room subscriptions.
     */
    private val _liveRoomResponse = mutableStateOf<Resource<RoomItem>>(Resource.Empty)
    val liveRoomResponse = _liveRoomResponse.hide()

    /**
     * Holds only PENDING requests, because setJoinRequests filters out the rest.
     */
    private val _joinRequests = mutableStateOf<List<JoinRequestItem>>(emptyList())
    val joinRequests = _joinRequests.hide()

    /**
     * Each Job field holds the one running coroutine of its kind; starting a new one cancels the
     * old one, so two copies of the same loop or subscription don't run together.
     */
    private var roomEventsJob: Job? = null
    private var updateActiveCanvasThemeJob: Job? = null
    private var updateActiveCanvasVideoJob: Job? = null
    private var updateActiveCanvasSoundJob: Job? = null
    private var streamEventsJob: Job? = null
    private var roomParticipantsJob: Job? = null
    private var roomLocalParticipantJob: Job? = null
    private var liveChatEventsJob: Job? = null
    private var joinRequestCreatedJob: Job? = null
    private var joinRequestStatusJob: Job? = null
    /**
     * Counts down to the stream going live after the starting sheet closes; restarted, not
     * stacked, by startStreamStartingCountdown.
     */
    private var streamStartingCountdown: CountDownTimer? = null

    private val _newJoinRequestReceived = mutableStateOf(false)
    val newJoinRequestReceived = _newJoinRequestReceived.hide()
    private val _hideNewJoinRequestBanner = mutableStateOf(false)
    val hideNewJoinRequestBanner = _hideNewJoinRequestBanner.hide()

    /**
     * Newest event first, because updateLiveChatEvents inserts at index 0.
     */
    private val _liveChatEvents = mutableStateOf<List<LiveChatEventItem>>(emptyList())
    val liveChatEvents = _liveChatEvents.hide()
    /**
     * Queue of payment events, oldest first; startDonationsTimer drops the head every five seconds
     * until the queue is empty.
     */
    private val _liveChatPaymentEvents = mutableStateOf<List<LiveChatEventItem>>(emptyList())
    val liveChatPaymentEvents = _liveChatPaymentEvents.hide()

    private val _showNewMessageIndicator = mutableStateOf(false)
    val showNewMessageIndicator = _showNewMessageIndicator.hide()

    /**
     * True while a forced mute applies. setForceMuted raises showForceMutedMessage only when the
     * value turns from false to true.
     */
    private val _isForceMuted = mutableStateOf(false)
    val isForceMuted = _isForceMuted.hide()
    private var _showForceMutedMessage = mutableStateOf(false)
    val showForceMutedMessage = _showForceMutedMessage.hide()

    private val _micEnabled = mutableStateOf(false)
    val micEnabled = _micEnabled.hide()
    private val _cameraEnabled = mutableStateOf(false)
    val cameraEnabled = _cameraEnabled.hide()
    private val _screenShareEnabled = mutableStateOf(false)
    val screenShareEnabled = _screenShareEnabled.hide()

    private val _selectedTabType = mutableStateOf(MediaTabsListType.ALL)
    val selectedTabType = _selectedTabType.hide()

    /**
     * Participant whose screen share is shown; each change here triggers a recalculation of the
     * rendered layout.
     */
    private val _participantWithScreenSharing = mutableStateOf<Participant?>(null)
    val participantWithScreenSharing = _participantWithScreenSharing.hide()

    private val _callerParticipant = mutableStateOf<Participant?>(null)
    val callerParticipant = _callerParticipant.hide()

    /**
     * A StateFlow, unlike the Compose states around it, so callers read it as a flow; Loading
     * while a delete is running blocks a second delete.
     */
    private val _deleteRoomResponse = MutableStateFlow<Resource<Boolean>>(Resource.Empty)
    val deleteRoomResponse = _deleteRoomResponse.hide()

    private val _isRefreshing = mutableStateOf(false)
    val isRefreshing = _isRefreshing.hide()

    /**
     * Elapsed stream time as trimmed text, refreshed every second by updateStreamingDuration; the
     * start time it is measured from is the plain field below.
     */
    private val _streamingDuration = mutableStateOf<String?>(null)
    val streamingDuration = _streamingDuration.hide()
    private var _streamingStartTime: Long? = null
    private var updateStreamingDurationJob: Job? = null

    /**
     * Elapsed time since the active deliverable started, measured from the stream start time; null
     * when there is no deliverable or no start time.
     */
    private val _activeRACDuration = mutableStateOf<String?>(null)
    val activeRACDuration = _activeRACDuration.hide()

    /**
     * Time left before a READY_SOME_ERROR stream is aborted; written only while abortingAt lies in
     * the future, otherwise it keeps its last value.
     */
    private val _abortingInDuration = mutableStateOf<String?>(null)
    val abortingInDuration = _abortingInDuration.hide()

    /**
     * Each of these goes Loading, then takes the use case result; an ErrorUIText is also passed to
     * setErrorUIText.
     */
    private val _startStreamResponse = mutableStateOf<Resource<Boolean>>(Resource.Empty)
    val startStreamResponse = _startStreamResponse.hide()
    private val _stopStreamResponse = mutableStateOf<Resource<Boolean>>(Resource.Empty)
    val stopStreamResponse = _stopStreamResponse.hide()
    private val _confirmStreamResponse = mutableStateOf<Resource<Boolean>>(Resource.Empty)
    val confirmStreamResponse = _confirmStreamResponse.hide()

    /**
     * LiveKit Room created by connectLiveKit; null before the first connect.
     */
    private val _room = mutableStateOf<Room?>(null)
    val room = _room.hide()

    /**
     * States used here are NotConnected, Connecting, Connected, FailedToConnect and Disconnected
     * with a reason, set by the connect and disconnect paths and by a room change that reports the
     * room deleted.
     */
    private val _liveKitConnectionState = MutableStateFlow<LiveKitState>(LiveKitState.NotConnected)
    val liveKitConnectionState = _liveKitConnectionState.hide()

    /**
     * Both start as flows that complete without emitting, so collecting them before connectLiveKit
     * yields nothing; setupNewRoom replaces them with flows of the live Room.
     */
    private var _participantsFlow: Flow<List<Participant>> = flow { }
    private var _metadataFlow: Flow<String?> = flow { }
    private var _participantList = mutableStateOf<List<Participant>>(emptyList())
    val participantList = _participantList.hide()
    private var _metadata = mutableStateOf(String)
    val metadata = _metadata.hide()

    private var requiresApprovalJob: Job? = null
    private var canvasTextTimerJob: Job? = null
    private var canvasMediaTimerJob: Job? = null
    private var roomChangeJob: Job? = null
    private var updateCanvasLayoutJob: Job? = null
    private var updateStreamVisibilityJob: Job? = null
    private var updateParticipantSortOrderJob: Job? = null

    /**
     * Platforms from hostPlatformsSuspended; emptied when that call returns no data and by
     * resetRoomState.
     */
    private var _hostPlatforms = mutableStateOf<List<HostPlatformsQuery.HostPlatform>>(emptyList())
    val hostPlatforms = _hostPlatforms.hide()

    /**
     * Drives showVideoProcessingItem and its progress over a fixed minute.
     */
    private var videoProcessingTimer: CountDownTimer? = null
    /**
     * Handle of the one-minute poll started by checkStreamExpiry; cancelling it ends the poll.
     */
    private var streamExpiryCheckJob: Job? = null
    private val _showVideoProcessingItem = mutableStateOf(false)
    val showVideoProcessingItem = _showVideoProcessingItem.hide()

    private val _videoProcessingItemProgress = mutableStateOf(0.0f)
    val videoProcessingItemProgress = _videoProcessingItemProgress.hide()

    /** Total number of viewers. */
    private val _totalViewersCount = mutableStateOf(0L)
    val totalViewersCount = _totalViewersCount.hide()

    /**
     * StateFlow for the stream starting sheet; opened by startStreamSuspended and setStreamStatus,
     * closed by setStreamStatus once the status moves past STARTING or READY_SOME_ERROR.
     */
    private val _showStreamStartingSheet = MutableStateFlow(false)
    val showStreamStartingSheet = _showStreamStartingSheet.hide()

    /**
     * Whole seconds left on the go-live countdown; 0 when no countdown runs.
     */
    private val _streamCountdown = mutableStateOf(0)
    val streamCountdown = _streamCountdown.hide()
    private val _lastRoomEvent = MutableStateFlow<RoomEvent?>(null)
    val lastRoomEvent = _lastRoomEvent.hide()
    /**
     * Paces the payment event queue with one removal of the head every five seconds.
     */
    private var donationsTimer: CountDownTimer? = null
    /**
     * Participants panel tab, WAITING_ROOM by default.
     */
    private val _selectedParticipantsTabType = mutableStateOf(ParticipantsTabsListType.WAITING_ROOM)
    val selectedParticipantsTabType = _selectedParticipantsTabType.hide()
    /**
     * Set by checkStreamExpiry once rumbleStreamKeyExpiresAt has passed while the room has no
     * stream; setting it true also stops that poll.
     */
    private val _rumbleStreamExpired = mutableStateOf(false)
    val rumbleStreamExpired = _rumbleStreamExpired.hide()

    /**
     * Read-only view of the flag written by setWasCameraOnBeforeBackground.
     */
    val wasCameraOnBeforeBackground: Boolean
        get() = _wasCameraOnBeforeBackground

    private val streamingStartTime: Long?
        get() = _streamingStartTime

    private val localScreencastTrack: LocalScreencastVideoTrack?
        get() = _localScreencastTrack

    private val selectedLayoutMissingMessageShown: Boolean
        get() = _selectedLayoutMissingMessageShown

    /**
     * Whatever setParticipantsFlow last built. observeParticipants reads this property when it
     * launches, so the flow must be set before that call.
     */
    val participantsFlow: Flow<List<Participant>>
        get() = _participantsFlow

    val metadataFlow: Flow<String?>
        get() = _metadataFlow


    private fun setParticipantList(list: List<Participant>) {
        _participantList.value = list
    }


    private fun setHostPlatforms(list: List<HostPlatformsQuery.HostPlatform>) {
        _hostPlatforms.value = list
    }


    internal fun setShowVideoProcessingItem(value: Boolean) {
        _showVideoProcessingItem.value = value
    }


    internal fun setVideoProcessingItemProgress(value: Float) {
        _videoProcessingItemProgress.value = value
    }


    /**
     * Shows the processing item and moves its progress from 0 to 1 over 60 seconds, one tick per
     * second; a second call cancels the running timer and starts again from 0. Example: with 15000
     * ms left the progress is (60000 - 15000) / 60000 = 0.75. onFinish only hides the item.
     */
    private fun startVideoProcessingTimer() {
        videoProcessingTimer?.cancel()
        setShowVideoProcessingItem(true)
        // reset progress
        setVideoProcessingItemProgress(0f)
        val totalMillis = 60000L
        videoProcessingTimer = object : CountDownTimer(totalMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                setVideoProcessingItemProgress((totalMillis - millisUntilFinished).toFloat() / totalMillis)
            }

            override fun onFinish() {
                setShowVideoProcessingItem(false)
            }
        }.start()
    }


    /**
     * Sums viewerCount over the room's platform streams. Example: platforms with 10, 5 and 2
     * viewers where only the first passes isLocals give 10 for a localsOnly room and 17 otherwise;
     * a room with no platforms gives 0.
     */
    private fun calculateAndSetTotalViewersCount(room: RoomItem) {
        // Locals-only rooms count viewers of Locals platforms only
        val platformStreams = if (room.localsOnly) {
            room.platforms.map { it.fragments.platformStreamItem }.filter { it.isLocals() }
        } else {
            room.platforms.map { it.fragments.platformStreamItem }
        }
        val totalCount = platformStreams.map { it.viewerCount }.sum()
        setTotalViewersCount(totalCount.toLong())
    }

    private fun setTotalViewersCount(value: Long) {
        _totalViewersCount.value = value
    }


    /**
     * Merges the remaining seconds of each active text that has both durationSec and attachedAt
     * into the current map, then restarts the one-second countdown. Existing entries are
     * overwritten, not cleared, so ids that are no longer active keep counting down. Example: a
     * text attached 4000 ms ago with durationSec 10 has 10000 - 4000 = 6000 ms left, stored as 6;
     * 6999 ms would also store 6.
     */
    private fun setTextTimer(activeCanvasText: List<CanvasItem.TextActive>) {
        val timerMap = canvasTextTimerMap.value.toMutableMap()
        val currentTimeMillis = System.currentTimeMillis()
        for (active in activeCanvasText) {
            val textItem = active.fragments.roomCanvasTextItem
            val attachedAt = textItem.attachedAt
            val durationSec = textItem.text.fragments.canvasTextItem.durationSec
            // Texts without a duration or an attach time stay on the canvas with no countdown;
            // time already used up adds no entry.
            if (durationSec != null && attachedAt != null) {
                val durationMillis = (durationSec * 1000).toLong()
                val remainingMillis = attachedAt + durationMillis - currentTimeMillis
                if (remainingMillis > 0L) {
                    // remaining time in seconds
                    timerMap[textItem.id] = remainingMillis / 1000
                }
            }
        }
        setCanvasTextTimerMap(timerMap)
        updateCanvasTextTimer()
    }


    /**
     * Computes image timers like setTextTimer, then syncs the shared ExoPlayer to the active video
     * or sound. It runs on every setLiveRoomResponse, so repeats must not disturb playback: the
     * source is swapped only when the URL changes, and a seek happens only when playback drifts
     * more than one second from where the attach time puts it.
     */
    private fun setMediaTimer(
        activeCanvasMedia: List<CanvasItem.MediaImageActive>,
        activeCanvasMediaVideo: CanvasItem.MediaVideoActive?,
        activeCanvasMediaSound: CanvasItem.MediaSoundActive?,
    ) {
        val timerMap = canvasMediaTimerMap.value.toMutableMap()
        val currentTimeMillis = System.currentTimeMillis()
        for (active in activeCanvasMedia) {
            val imageItem = active.fragments.roomCanvasMediaImageItem
            val attachedAt = imageItem.attachedAt
            val durationSec = imageItem.media.fragments.canvasMediaImageItem.durationSec
            if (durationSec != null && attachedAt != null) {
                val durationMillis = (durationSec * 1000).toLong()
                val remainingMillis = attachedAt + durationMillis - currentTimeMillis
                if (remainingMillis > 0L) {
                    timerMap[imageItem.id] = remainingMillis / 1000
                }
            }
        }
        // With neither a video nor a sound active the player is emptied, so nothing keeps playing
        // after the media is taken off the canvas.
        if (activeCanvasMediaVideo == null && activeCanvasMediaSound == null) {
            exoPlayer.clearMediaItems()
        }
        if (activeCanvasMediaVideo != null) {
            val videoItem = activeCanvasMediaVideo.fragments.roomCanvasMediaVideoItem
            val shouldLoop = videoItem.media.fragments.canvasMediaVideoItem.shouldLoop
            val mediaUrl = videoItem.media.fragments.canvasMediaVideoItem.mediaUrl
            // Null when nothing is loaded; null never equals a URL, so the first active item
            // always loads.
            val currentUrl = exoPlayer.currentMediaItem?.localConfiguration?.uri?.toString()
            if (mediaUrl != currentUrl) {
                setMedia(dataSourceFactory, mediaUrl)
            }
            // Looping media has no end, so it gets neither a seek nor a timer entry.
            if (shouldLoop) {
                exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
            } else {
                exoPlayer.repeatMode = Player.REPEAT_MODE_OFF
                val attachedAt = videoItem.attachedAt
                val durationSec = videoItem.media.fragments.canvasMediaVideoItem.durationSec
                if (durationSec != null && attachedAt != null) {
                    val durationMillis = (durationSec * 1000).toLong()
                    val remainingMillis = attachedAt + durationMillis - currentTimeMillis
                    // keep playback in sync with the time the item was attached
                    if (abs(durationMillis - exoPlayer.currentPosition - remainingMillis) > 1000L) {
                        // The expected position is the duration minus the time left. Example: a 30
                        // s clip attached 10 s ago has 20000 ms left and should be at 10000; a
                        // player at 8000 is 2000 off and is moved to 10000, while one at 9500 is
                        // left alone.
                        exoPlayer.seekTo(durationMillis - remainingMillis)
                    }
                    if (remainingMillis > 0L) {
                        timerMap[videoItem.id] = remainingMillis / 1000
                    }
                }
            }
        }
        // Same steps as for the video, applied to the same player.
        if (activeCanvasMediaSound != null) {
            val soundItem = activeCanvasMediaSound.fragments.roomCanvasMediaSoundItem
            val shouldLoop = soundItem.media.fragments.canvasMediaSoundItem.shouldLoop
            val mediaUrl = soundItem.media.fragments.canvasMediaSoundItem.mediaUrl
            val currentUrl = exoPlayer.currentMediaItem?.localConfiguration?.uri?.toString()
            if (mediaUrl != currentUrl) {
                setMedia(dataSourceFactory, mediaUrl)
            }
            if (shouldLoop) {
                exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
            } else {
                exoPlayer.repeatMode = Player.REPEAT_MODE_OFF
                val attachedAt = soundItem.attachedAt
                val durationSec = soundItem.media.fragments.canvasMediaSoundItem.durationSec
                if (durationSec != null && attachedAt != null) {
                    val durationMillis = (durationSec * 1000).toLong()
                    val remainingMillis = attachedAt + durationMillis - currentTimeMillis
                    // keep playback in sync with the time the item was attached
                    if (abs(durationMillis - exoPlayer.currentPosition - remainingMillis) > 1000L) {
                        exoPlayer.seekTo(durationMillis - remainingMillis)
                    }
                    if (remainingMillis > 0L) {
                        timerMap[soundItem.id] = remainingMillis / 1000
                    }
                }
            }
        }
        // The map is published before the countdown restarts because updateCanvasMediaTimer starts
        // from a copy of the published map.
        setCanvasMediaTimerMap(timerMap)
        updateCanvasMediaTimer()
    }


    private fun setStreamCountdown(value: Int) {
        _streamCountdown.value = value
    }


    internal fun setLastRoomEvent(value: RoomEvent?) {
        _lastRoomEvent.value = value
    }


    /**
     * Turning the flag on also cancels the expiry poll, and checkStreamExpiry won't start a new
     * one while the flag stays true.
     */
    private fun setRumbleStreamExpired(value: Boolean) {
        _rumbleStreamExpired.value = value

        if (value) {
            cancelStreamExpiryCheckJob()
        }
    }


    fun setSelectedParticipantsTabType(value: ParticipantsTabsListType) {
        _selectedParticipantsTabType.value = value
    }


    /**
     * Persists the new order with a room update. A newer call cancels the pending one, so quick
     * successive reorders don't leave several updates running.
     */
    internal fun updateParticipantSortOrder(roomId: String, sortOrder: List<String>) {
        updateParticipantSortOrderJob?.cancel()

        updateParticipantSortOrderJob = viewModelScope.launch {
            updateRoomSuspended(
                roomId = roomId,
                input = UpdateRoomInput(participantSortOrder = Optional.presentIfNotNull(sortOrder)),
            )
        }
    }

    internal fun setLocalScreencastTrack(value: LocalScreencastVideoTrack?) { _localScreencastTrack = value}


    private fun setStreamingStartTime(value: Long?) { _streamingStartTime = value}


    // --------------------------------------------------------------------------
    // Setter Functions
    // --------------------------------------------------------------------------
    private fun setParticipantsFlow(room: Room) {
        // The local participant comes first, followed by the remote participants
        _participantsFlow = LiveRoomViewModelSetParticipantsFlowMap(room::remoteParticipants.flow, room)
    }


    /**
     * Emits the local participant's metadata as it changes; observeLocalParticipant collects it.
     */
    private fun setMetadataFlow(room: Room) {
        _metadataFlow = room.localParticipant::metadata.flow
    }


    fun setUserType(value: Utility.UserType) {
        _userType.value = value
    }


    /**
     * The flows must be built before the observers start, because each observer reads its flow
     * property at launch.
     */
    private fun setupNewRoom(room: Room) {
        setParticipantsFlow(room)
        setMetadataFlow(room)
        observeLocalParticipant()
        observeParticipants()
        observeRoomEvents(room)
    }


    /**
     * Cancelling first keeps a single collector when a new Room replaces the old one.
     */
    private fun observeLocalParticipant() {
        roomLocalParticipantJob?.cancel()
        roomLocalParticipantJob = viewModelScope.launch {
            metadataFlow.collect(LiveRoomViewModelObserveLocalParticipantCollector(this@LiveRoomViewModel))
        }
    }


    /**
     * Same replace-then-collect pattern for the participant list flow.
     */
    private fun observeParticipants() {
        roomParticipantsJob?.cancel()
        roomParticipantsJob = viewModelScope.launch {
            participantsFlow.collect(LiveRoomViewModelObserveParticipantsCollector(this@LiveRoomViewModel))
        }
    }


    /**
     * Collects the events of the given Room until the job is cancelled or replaced by the next
     * Room.
     */
    private fun observeRoomEvents(room: Room) {
        roomEventsJob?.cancel()
        roomEventsJob = viewModelScope.launch {
            room.events.collect(LiveRoomViewModelObserveRoomEventsCollector(this@LiveRoomViewModel))
        }
    }


    private fun setRefreshing(value: Boolean) {
        _isRefreshing.value = value
    }


    private fun setStreamingDuration(value: String?) {
        _streamingDuration.value = value
    }


    private fun setActiveRACDuration(value: String?) {
        _activeRACDuration.value = value
    }


    private fun setAbortingInDuration(value: String) {
        _abortingInDuration.value = value
    }


    // --------------------------------------------------------------------------
    // Functions
    // --------------------------------------------------------------------------

    private fun setStreamExpiryCheckJob(job: Job) {
        streamExpiryCheckJob = job
    }


    private fun cancelUpdateStreamingDurationJob() {
        updateStreamingDurationJob?.cancel()
    }


    private fun cancelStreamExpiryCheckJob() {
        streamExpiryCheckJob?.cancel()
    }


    /**
     * Refreshes several per-second values in one pass, waits a second and calls itself; that call
     * cancels the current job just as it ends and launches a fresh one. The loop stops only
     * through cancelUpdateStreamingDurationJob. setStreamStatus starts it when a stream becomes
     * active.
     */
    private fun updateStreamingDuration() {
        cancelUpdateStreamingDurationJob()
        updateStreamingDurationJob = viewModelScope.launch {
            val startTime = streamingStartTime
            val currentTime = System.currentTimeMillis()
            if (startTime != null) {
                val duration = (currentTime - startTime).millisToSeconds().getElapsedTimeTrimmed()
                setStreamingDuration(duration)
            }

            // Pinned message expiry is checked here too. Without a loaded room every lookup is
            // null and no branch below runs.
            val roomItem = liveRoomResponse.value.toData()
            val roomCanvasItem = roomItem?.canvas?.fragments?.canvasItem
            val pinnedMessageExpireAt = roomCanvasItem?.chatMessagePinned?.expireAt

            // Hosts unpin on the server; everyone else only drops the pinned message locally.
            // roomItem cannot be null here because expireAt was read through it. Example: an
            // expireAt 500 ms in the past triggers this on the next tick.
            if (pinnedMessageExpireAt != null && currentTime > pinnedMessageExpireAt) {
                when(userType.value) {
                    Utility.UserType.HOST -> {
                        unpinChatMessage(roomId = roomItem!!.id)
                    }
                    else -> {
                        setPinnedChatMessage(null)
                    }
                }
            }

            val raidDeliverable = roomCanvasItem?.activeDeliverable?.fragments?.rACDeliverableItem

            val streamItem = roomItem?.stream?.fragments?.streamItem
            val abortingAt = streamItem?.abortingAt
            val streamStatus = streamItem?.status
            // Outside this case abortingInDuration keeps its last value.
            if (streamStatus == StreamStatus.READY_SOME_ERROR
                && abortingAt != null && abortingAt > currentTime) {
                val duration = (abortingAt - currentTime).millisToSeconds().getElapsedTimeTrimmed()
                setAbortingInDuration(duration)
            }

            // Example: stream started at T, deliverable start_seconds 90, now T + 120000 ms. The
            // deliverable began at T + 90000, so 30 seconds have elapsed.
            if (raidDeliverable != null && startTime != null) {
                val startSeconds = raidDeliverable.start_seconds
                val raidStartTime =
                    startTime + ((startSeconds).toLong() * 1000)
                val duration = (currentTime - raidStartTime).millisToSeconds().getElapsedTimeTrimmed()
                setActiveRACDuration(duration)
            } else {
                setActiveRACDuration(null)
            }
            // This delay is what turns the job into a one-second loop.
            delay(1000L)
            updateStreamingDuration()
        }
    }


    /**
     * Checks once a minute whether rumbleStreamKeyExpiresAt has passed while the room has no
     * stream, and sets rumbleStreamExpired. It does nothing once the flag is true. Each call
     * restarts the cycle; setLiveRoomResponse calls it when the stream status is null, and
     * setStreamStatus when the status changes to null.
     */
    private fun checkStreamExpiry() {
        cancelStreamExpiryCheckJob()
        if (!rumbleStreamExpired.value) {
            setStreamExpiryCheckJob(
                viewModelScope.launch {
                    val currentTime = System.currentTimeMillis()
                    val liveRoom = liveRoomResponse.value.toData()
                    val expiry = liveRoom?.rumbleStreamKeyExpiresAt

                    // A non-null stream status means a stream exists, so the key is never reported
                    // expired then, even past the expiry time.
                    if (expiry != null &&
                        streamStatus.value == null &&
                        currentTime > expiry) {
                        setRumbleStreamExpired(true)
                    } else {
                        setRumbleStreamExpired(false)
                    }
                    // Relaunches after 60 seconds; cancelling streamExpiryCheckJob ends the loop.
                    delay(60000L)
                    checkStreamExpiry()
                }
            )
        }
    }


    /**
     * Starts ForegroundService with the application context; from API 26 the platform requires
     * startForegroundService for this, older versions use startService.
     */
    private fun startForeground(applicationContext: Context) {
        val serviceIntent = Intent(applicationContext, ForegroundService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            applicationContext.startForegroundService(serviceIntent)
        } else {
            applicationContext.startService(serviceIntent)
        }
    }


    /**
     * Stops ForegroundService; resetRoomState calls this when it releases the room.
     */
    private fun endForeground(applicationContext: Context) {
        val serviceIntent = Intent(applicationContext, ForegroundService::class.java)
        applicationContext.stopService(serviceIntent)
    }


    private fun cancelCanvasTextTimerJob() {
        canvasTextTimerJob?.cancel()
    }


    private fun cancelCanvasMediaTimerJob() {
        canvasMediaTimerJob?.cancel()
    }


    /**
     * Stores the room and re-derives what depends on it, in this order: subscriptions, participant
     * order, join requests and user type, layout, stream status, viewer count, and the text and
     * media timers. Canvas edits, subscription updates and mutation results come back through
     * here, so this runs often. A resource without data cancels every room subscription and
     * returns before any derivation.
     */
    fun setLiveRoomResponse(value: Resource<RoomItem>) {
        _liveRoomResponse.value = value

        val roomItem = value.toData()
        if (roomItem != null) {
            // Repeated calls are cheap because subscribeIfNotSubscribed leaves an active
            // subscription running.
            subscribeIfNotSubscribed(roomItem.id, RoomSubscriptionType.ROOM_CHANGE)
            subscribeIfNotSubscribed(roomItem.id, RoomSubscriptionType.LIVE_CHAT_EVENTS)

            // Passing the server order re-sorts the current participant list at once.
            setParticipantSortOrder(roomItem.participantSortOrder)
        } else {
            cancelRoomChangeSubscription()
            cancelJoinRequestCreatedSubscription()
            cancelJoinRequestStatusSubscription()
            cancelLiveChatEventsSubscription()
            cancelStreamEventsSubscription()
            return
        }

        // Join requests come from the room item only for hosts and moderators; a logged-in owner
        // of the room is first promoted to HOST and treated the same. Everyone else gets an empty
        // list and no join request subscriptions.
        if (userType.value.isHostOrModerator()) {
            setJoinRequests(roomItem.joinRequests.joinRequests.map { it.fragments.joinRequestItem })
            subscribeIfNotSubscribed(roomItem.id, RoomSubscriptionType.JOIN_REQUEST_CREATED)
            subscribeIfNotSubscribed(roomItem.id, RoomSubscriptionType.JOIN_REQUEST_STATUS)
        } else if (User.isLoggedIn() && roomItem.user.fragments.userBasicItem.id == User.userId) {
            setUserType(Utility.UserType.HOST)
            setJoinRequests(roomItem.joinRequests.joinRequests.map { it.fragments.joinRequestItem })
            subscribeIfNotSubscribed(roomItem.id, RoomSubscriptionType.JOIN_REQUEST_CREATED)
            subscribeIfNotSubscribed(roomItem.id, RoomSubscriptionType.JOIN_REQUEST_STATUS)
        } else {
            setJoinRequests(emptyList())
            cancelJoinRequestCreatedSubscription()
            cancelJoinRequestStatusSubscription()
        }

        setCanvasLayout(roomItem.canvasLayout)

        val streamItem = roomItem.stream?.fragments?.streamItem
        // No stream yet, so the stream key expiry poll starts or restarts.
        if (streamItem?.status == null) {
            checkStreamExpiry()
        }
        // setStreamStatus restarts loops only when the status changes, so repeating the same
        // status mostly just rechecks the starting sheet.
        setStreamStatus(streamItem?.status, streamItem, roomItem.id)

        calculateAndSetTotalViewersCount(roomItem)

        // Timers are recomputed from attachedAt on each update, which also corrects any drift in
        // the one-second countdown loops.
        val activeCanvasText = roomItem.canvas.fragments.canvasItem.textActive
        setTextTimer(activeCanvasText)
        val activeCanvasMedia = roomItem.canvas.fragments.canvasItem.mediaImageActive
        val activeCanvasMediaVideo = roomItem.canvas.fragments.canvasItem.mediaVideoActive
        val activeCanvasMediaSound = roomItem.canvas.fragments.canvasItem.mediaSoundActive
        setMediaTimer(activeCanvasMedia, activeCanvasMediaVideo, activeCanvasMediaSound)
    }


    /**
     * The response is stored as given; an ErrorUIText is also handed to setErrorUIText.
     */
    private fun setStartStreamResponse(value: Resource<Boolean>) {
        _startStreamResponse.value = value
        if (value is Resource.ErrorUIText) {
            setErrorUIText(value.uiText)
        }
    }


    private fun setStopStreamResponse(value: Resource<Boolean>) {
        _stopStreamResponse.value = value
        if (value is Resource.ErrorUIText) {
            setErrorUIText(value.uiText)
        }
    }


    private fun setConfirmStreamResponse(value: Resource<Boolean>) {
        _confirmStreamResponse.value = value
        if (value is Resource.ErrorUIText) {
            setErrorUIText(value.uiText)
        }
    }


    /**
     * Keeps only PENDING requests. Example: one PENDING and one APPROVED request leave one item;
     * if none remain the banner is hidden and the new request flag cleared.
     */
    fun setJoinRequests(value: List<JoinRequestItem>) {
        val pendingJoinRequests = value.filter { it.status == JoinRequestStatus.PENDING }
        _joinRequests.value = pendingJoinRequests

        if (pendingJoinRequests.isEmpty()) {
            setHideNewJoinRequestBanner(true)
            setNewJoinRequestReceived(false)
        }
    }


    private fun setLiveChatEvents(value: List<LiveChatEventItem>) {
        _liveChatEvents.value = value
    }


    private fun setLiveChatPaymentEvents(value: List<LiveChatEventItem>) {
        _liveChatPaymentEvents.value = value
    }


    /**
     * Changes only chatMessagePinned and republishes the room, which reruns every derivation in
     * setLiveRoomResponse; nothing happens when no room is loaded.
     */
    private fun setPinnedChatMessage(value: CanvasItem.ChatMessagePinned?) {
        liveRoomResponse.value.toData()?.let { room ->
            setLiveRoomResponse(
                Resource.Success(
                    data = room.copy(
                        canvas = room.canvas.copy(
                            fragments = room.canvas.fragments.copy(
                                canvasItem = room.canvas.fragments.canvasItem.copy(
                                    chatMessagePinned = value
                                )
                            )
                        )
                    )
                )
            )
        }
    }


    /**
     * Stores the sid order; passing shouldActuallySort false stores it without reordering the
     * visible list.
     */
    internal fun setParticipantSortOrder(value: List<String>, shouldActuallySort: Boolean = true) {
        participantsSortOrder = value
        if (shouldActuallySort) {
            sortParticipants(participantList.value)
        }
    }


    /**
     * Orders participants by their position in participantsSortOrder, then moves those speaking to
     * the front; sortedWith is stable, so the first order holds within each group. Example: order
     * [b, a], participants a, b, c with a speaking: the first pass gives b, a, c (c has no
     * position and goes last), the second gives a, b, c. The returned sids come from the first
     * pass: b, a, c.
     */
    internal fun sortParticipants(allParticipants: List<Participant>): List<String> {
        // Sid to position; a sid listed twice keeps its last position, since associate overwrites
        // earlier keys.
        val order = participantsSortOrder.withIndex().associate { it.value to it.index }
        val newParticipantListOrder = allParticipants.sortedWith(
            compareBy<Participant, Int?>(nullsLast(naturalOrder())) { order[it.sid] }
        )
        setParticipantList(newParticipantListOrder.sortedWith(
            compareBy<Participant, Boolean?>(nullsLast(naturalOrder())) { !it.isSpeaking }
        ))
        // The layout check only counts cameras, which does not depend on order, so the unsorted
        // input is passed.
        calculateRenderedCanvasLayout(canvasLayout.value, allParticipants, participantWithScreenSharing.value != null)
        return newParticipantListOrder.map { it.sid }
    }


    /**
     * The message shows only on a change from not muted to muted; repeated true values and
     * unmuting don't raise it.
     */
    internal fun setForceMuted(value: Boolean) {
        if (isForceMuted.value != value && value) {
            setShowForceMutedMessage(true)
        }
        _isForceMuted.value = value
    }


    fun setShowForceMutedMessage(value: Boolean) {
        _showForceMutedMessage.value = value
    }


    fun setNewJoinRequestReceived(value: Boolean) {
        _newJoinRequestReceived.value = value
    }


    fun setHideNewJoinRequestBanner(value: Boolean) {
        _hideNewJoinRequestBanner.value = value
    }


    fun setShowNewMessageIndicator(value: Boolean) {
        _showNewMessageIndicator.value = value
    }


    /**
     * Inserts or replaces a join request by id. With a room loaded the change is written into the
     * RoomItem and reaches joinRequests through setLiveRoomResponse, which keeps only PENDING ones
     * and only for hosts, moderators and owners; without a room the list is edited directly.
     * Either way the new request flag is raised afterwards.
     */
    internal fun updateJoinRequests(joinRequestItem: JoinRequestItem) {
        var index = -1
        liveRoomResponse.value.toData()?.let { room ->
            val newList = room.joinRequests.joinRequests.toMutableList()
            index = newList.indexOfFirst { it.fragments.joinRequestItem.id == joinRequestItem.id }
            if (index != -1) {
                val requestToUpdate = room.joinRequests.joinRequests[index]
                newList[index] =
                    requestToUpdate.copy(
                        fragments = requestToUpdate.fragments.copy(
                            joinRequestItem = joinRequestItem
                        )
                    )
            } else {
                newList.add(
                    RoomItem.JoinRequest(
                        __typename = "JoinRequest",
                        fragments = RoomItem.JoinRequest.Fragments(
                            joinRequestItem = joinRequestItem
                        )
                    )
                )
            }
            val newRoomItem = room.copy(joinRequests = room.joinRequests.copy(joinRequests = newList))
            setLiveRoomResponse(Resource.Success(data = newRoomItem))
        } ?: run {
            val newList = joinRequests.value.toMutableList()
            index = newList.indexOfFirst { it.id == joinRequestItem.id }
            if (index != -1) {
                newList[index] = joinRequestItem
            } else {
                newList.add(joinRequestItem)
            }
            setJoinRequests(newList)
        }

        setNewJoinRequestReceived(true)
    }


    /**
     * Removes by id in the same two places; an id that is not found changes nothing but the room
     * is still republished. The banner is hidden either way.
     */
    internal fun removeFromJoinRequests(joinRequestItem: JoinRequestItem) {
        var index = -1
        liveRoomResponse.value.toData()?.let { room ->
            val newList = room.joinRequests.joinRequests.toMutableList()
            index = newList.indexOfFirst { it.fragments.joinRequestItem.id == joinRequestItem.id }
            if (index != -1) {
                newList.removeAt(index)
            }
            val newRoomItem = room.copy(joinRequests = room.joinRequests.copy(joinRequests = newList))
            setLiveRoomResponse(Resource.Success(data = newRoomItem))
        } ?: run {
            val newList = joinRequests.value.toMutableList()
            index = newList.indexOfFirst { it.id == joinRequestItem.id }
            if (index != -1) {
                newList.removeAt(index)
            }
            setJoinRequests(newList)
        }

        setHideNewJoinRequestBanner(true)
    }


    /**
     * Each event goes to the top of the chat list and raises the new message indicator. Events
     * carrying a payment or ytSuperChatItem payload are also appended to the payment queue.
     */
    internal fun updateLiveChatEvents(liveChatEventItem: LiveChatEventItem) {
        val newList = liveChatEvents.value.toMutableList()
        newList.add(0, liveChatEventItem)

        setLiveChatEvents(newList)

        val paymentItem = liveChatEventItem.payload.fragments.liveChatEventPaymentItem
        val ytSuperChatItem = liveChatEventItem.payload.fragments.liveChatEventYoutubeSuperChatItem
        if (paymentItem != null || ytSuperChatItem != null) {
            val newPaymentsList = liveChatPaymentEvents.value.toMutableList()
            newPaymentsList.add(liveChatEventItem)

            setLiveChatPaymentEvents(newPaymentsList)

            // Size 1 means the queue was empty before this event; with a timer already running,
            // that timer works through the new entry on its own.
            if (newPaymentsList.size == 1) {
                startDonationsTimer()
            }
        }

        setShowNewMessageIndicator(true)
    }


    /**
     * Counts down in whole seconds, rounding up. Example: 2400 ms left shows 3, 900 ms shows 1,
     * and onFinish sets 0. A null duration counts 3 seconds. Each call cancels the previous timer.
     */
    private fun startStreamStartingCountdown(startingInMillis: Long?) {
        streamStartingCountdown?.cancel()
        streamStartingCountdown = object: CountDownTimer(startingInMillis ?: 3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                setStreamCountdown(ceil((millisUntilFinished.toFloat() / 1000)).toInt())
            }

            override fun onFinish() {
                setStreamCountdown(0)
            }

        }.start()
    }


    /**
     * Each run waits five seconds, drops the oldest payment event and starts again while any
     * remain, so each queued event is shown for about five seconds, in arrival order.
     */
    private fun startDonationsTimer() {
        donationsTimer?.cancel()
        donationsTimer = object: CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                val newPaymentsList = liveChatPaymentEvents.value.toMutableList()
                newPaymentsList.removeFirstOrNull()
                setLiveChatPaymentEvents(newPaymentsList)

                if (newPaymentsList.isNotEmpty()) {
                    startDonationsTimer()
                }
            }

        }.start()
    }


    /**
     * Applies a room change pushed by the subscription; ignored when no room is loaded or the ids
     * differ. Fields the change carries replace the stored ones, the canvas wrapper is kept with
     * only its canvasItem swapped, and fields it does not carry, such as join requests and access,
     * stay as they were.
     */
    internal fun updateLiveRoomResponse(roomId: String, roomChange: RoomChangeSubscription.RoomChange) {
        val room = liveRoomResponse.value.toData() ?: return
        if (room.id != roomId) return

        val newRoomItem = room.copy(
            title = roomChange.title,
            description = roomChange.description,
            thumbnail = roomChange.thumbnail,
            requiresApproval = roomChange.requiresApproval,
            canvasLayout = roomChange.canvasLayout,
            participantSortOrder = roomChange.participantSortOrder,
            streamVisibilitySetting = roomChange.streamVisibilitySetting,
            platforms = roomChange.platforms.map { RoomItem.Platform(__typename = "PlatformStream", fragments = RoomItem.Platform.Fragments(platformStreamItem = it.fragments.platformStreamItem)) },
            localsOnly = roomChange.localsOnly,
            rumbleVisibility = roomChange.rumbleVisibility,
            stream = roomChange.stream?.fragments?.streamItem?.let { RoomItem.Stream(__typename = "Stream", fragments = RoomItem.Stream.Fragments(streamItem = it)) },
            canvas = room.canvas.copy(
                fragments = room.canvas.fragments.copy(
                    canvasItem = roomChange.canvas.fragments.canvasItem
                )
            ),
            rumbleChannel = roomChange.rumbleChannel?.fragments?.rumbleChannelItem?.let { RoomItem.RumbleChannel(__typename = "RumbleChannel", fragments = RoomItem.RumbleChannel.Fragments(rumbleChannelItem = it)) },
            facebookPage = roomChange.facebookPage?.fragments?.facebookPageItem?.let { RoomItem.FacebookPage(__typename = "FacebookPage", fragments = RoomItem.FacebookPage.Fragments(facebookPageItem = it)) }
        )
        // The updated room is published before a deletion is reported as a disconnect.
        setLiveRoomResponse(Resource.Success(newRoomItem))

        // A deleted room is reported as Disconnected with ROOM_DELETED; the LiveKit Room itself is
        // not disconnected here.
        if (roomChange.deleted) {
            setLiveKitConnectionState(LiveKitState.Disconnected(DisconnectReason.ROOM_DELETED))
        }
    }


    /**
     * Replaces the viewer count of the platform stream whose id matches the event, which also
     * refreshes the total through setLiveRoomResponse. Events for another room or an unknown
     * platform are dropped without republishing.
     */
    internal fun updateLiveRoomResponse(roomId: String, event: StreamEventsSubscription.AsViewerCountEvent) {
        val currentRoom = liveRoomResponse.value.toData() ?: return
        if (currentRoom.id == roomId) {
            val platforms = currentRoom.platforms.toMutableList()
            val index = platforms.indexOfFirst {
                it.fragments.platformStreamItem.id == event.platform.id
            }
            if (index != -1) {
                val platform = platforms[index]
                platforms[index] = platform.copy(
                    fragments = platform.fragments.copy(
                        platformStreamItem = platform.fragments.platformStreamItem.copy(
                            viewerCount = event.viewerCount
                        )
                    )
                )

                setLiveRoomResponse(
                    Resource.Success(
                        currentRoom.copy(platforms = platforms)
                    )
                )
            }
        }
    }


    /**
     * Copies startedAt, publicUrl and status from the event onto the matching platform stream; the
     * matching rules are those of the viewer count overload.
     */
    internal fun updateLiveRoomResponse(roomId: String, event: StreamEventsSubscription.AsStartStreamEvent) {
        val currentRoom = liveRoomResponse.value.toData() ?: return
        if (currentRoom.id == roomId) {
            val platforms = currentRoom.platforms.toMutableList()
            val index = platforms.indexOfFirst {
                it.fragments.platformStreamItem.id == event.platform.id
            }
            if (index != -1) {
                val platform = platforms[index]
                platforms[index] = platform.copy(
                    fragments = platform.fragments.copy(
                        platformStreamItem = platform.fragments.platformStreamItem.copy(
                            startedAt = event.startedAt,
                            publicUrl = event.publicUrl,
                            status = event.status
                        )
                    )
                )

                setLiveRoomResponse(
                    Resource.Success(
                        currentRoom.copy(platforms = platforms)
                    )
                )
            }
        }
    }


    /**
     * Only endedAt is copied; the platform's status stays as it was.
     */
    internal fun updateLiveRoomResponse(roomId: String, event: StreamEventsSubscription.AsStopStreamEvent) {
        val currentRoom = liveRoomResponse.value.toData() ?: return
        if (currentRoom.id == roomId) {
            val platforms = currentRoom.platforms.toMutableList()
            val index = platforms.indexOfFirst {
                it.fragments.platformStreamItem.id == event.platform.id
            }
            if (index != -1) {
                val platform = platforms[index]
                platforms[index] = platform.copy(
                    fragments = platform.fragments.copy(
                        platformStreamItem = platform.fragments.platformStreamItem.copy(
                            endedAt = event.endedAt
                        )
                    )
                )

                setLiveRoomResponse(
                    Resource.Success(
                        currentRoom.copy(platforms = platforms)
                    )
                )
            }
        }
    }


    /**
     * Success and ErrorUIText trigger extra work; Empty, which clearDeleteRoomResponse passes, and
     * Loading only store the value.
     */
    private fun setDeleteRoomResponse(resource: Resource<Boolean>) {
        _deleteRoomResponse.value = resource
        when (resource) {
            is Resource.Success -> {
                viewModelScope.launch {
                    preferences.updateLastReviewPromptTimeOnPrompt()
                }
            }

            is Resource.ErrorUIText -> {
                setErrorUIText(resource.uiText)
            }

            else -> {}
        }
    }


    internal fun setLiveKitConnectionState(state: LiveKitState) {
        _liveKitConnectionState.value = state
    }


    private fun setRoom(room: Room?) {
        _room.value = room
    }


    /**
     * Picks the layout to draw from the chosen layout, the number of participants with cameras on
     * and whether a screen is shared. Example: DUO with one camera draws AUTO and shows the
     * layout-missing message, DUO with none draws EMPTY, and SCREENSHARE with a share draws
     * SCREENSHARE even with no cameras. Any other layout draws as chosen, or EMPTY when no camera
     * is on.
     */
    private fun calculateRenderedCanvasLayout(
        currentCanvasLayout: CanvasLayout,
        participants: List<Participant>,
        screensShared: Boolean
    ){
        val participantsCamerasOn = participants.count {
            it.isCameraEnabled()
        }

        // A missing screen share falls back the way a missing second camera does.
        if (currentCanvasLayout == CanvasLayout.SCREENSHARE && !screensShared){
            if(participantsCamerasOn==0){
                setRenderedCanvasLayout(CanvasLayout.EMPTY)
            }else{
                setRenderedCanvasLayout(CanvasLayout.AUTO)
            }
            setShowSelectedLayoutMissingMessage(true)
        } else if (
            currentCanvasLayout == CanvasLayout.SCREENSHARE &&
            screensShared
        ){
            setRenderedCanvasLayout(CanvasLayout.SCREENSHARE)
        } else if (
            currentCanvasLayout == CanvasLayout.DUO &&
            participantsCamerasOn < 2
        ){
            if(participantsCamerasOn==0){
                setRenderedCanvasLayout(CanvasLayout.EMPTY)
            }else{
                setRenderedCanvasLayout(CanvasLayout.AUTO)
            }
            setShowSelectedLayoutMissingMessage(true)

        } else if (
            currentCanvasLayout == CanvasLayout.DUO &&
            participantsCamerasOn >= 2
        ){
            setRenderedCanvasLayout(CanvasLayout.DUO)
        } else{
            if(participantsCamerasOn==0){
                setRenderedCanvasLayout(CanvasLayout.EMPTY)
            }else{
                setRenderedCanvasLayout(currentCanvasLayout)
            }
        }
    }


    private fun setRenderedCanvasLayout(value: CanvasLayout) {
        _renderedCanvasLayout.value = value
    }


    private fun setSelectedLayoutMissingMessageShown() {
        _selectedLayoutMissingMessageShown = true
    }


    /**
     * An empty map also cancels the countdown job, which can be the very job calling this.
     */
    private fun setCanvasTextTimerMap(value: Map<String, Long>){
        if(value.isEmpty()){
            cancelCanvasTextTimerJob()
        }
        _canvasTextTimerMap.value = value
    }


    // Ticks once per second: counts each canvas text timer down and removes the texts whose time ran out.
    private fun updateCanvasTextTimer(){
        // Cancels the job that called this one, so at most one countdown runs; the calling
        // coroutine is already at its end, so nothing after this is lost.
        cancelCanvasTextTimerJob()
        canvasTextTimerJob = viewModelScope.launch {
            // Works on a copy so the published map changes only once per tick.
            val newCanvasTextTimerMap = canvasTextTimerMap.value.toMutableMap()
            val iterator = newCanvasTextTimerMap.entries.iterator()
            while (iterator.hasNext()) {
                val map = iterator.next()
                // Example: an entry at 2 reads 1 after this tick and 0 after the next, and is
                // removed on the tick after that.
                if(map.value > 0){
                    map.setValue(map.value - 1)
                }else{
                    // Hosts remove the text on the server while it is still active in the room;
                    // otherwise, and for every other user type, it is only dropped from the local
                    // active list.
                    when(userType.value){
                        Utility.UserType.HOST -> {
                            val currentRoom = liveRoomResponse.value.toData()
                            val activeCanvasTextItem = currentRoom?.canvas?.fragments?.canvasItem?.textActive?.find {
                                it.fragments.roomCanvasTextItem.id == map.key
                            }
                            if(currentRoom != null && activeCanvasTextItem != null){
                                removeCanvasTextFromRoom(roomId = currentRoom.id, roomCanvasTextItem = activeCanvasTextItem.fragments.roomCanvasTextItem)
                            }else{
                                removeFromCanvasTextActive(map.key)
                            }
                        }
                        else -> {
                            removeFromCanvasTextActive(map.key)
                        }
                    }
                    // Removed here whatever the server call later returns; on failure
                    // removeCanvasTextFromRoomSuspended puts the text back, and
                    // setLiveRoomResponse then gives it a fresh timer.
                    iterator.remove()
                }
            }
            setCanvasTextTimerMap(newCanvasTextTimerMap)

            // With nothing left the loop ends: cancel makes the delay below throw, so the
            // recursive call is not reached.
            if(newCanvasTextTimerMap.isEmpty()) cancel()
            delay(1000L)
            updateCanvasTextTimer()
        }
    }


    private fun setCanvasMediaTimerMap(value: Map<String, Long>){
        if(value.isEmpty()){
            cancelCanvasMediaTimerJob()
        }
        _canvasMediaTimerMap.value = value
    }


    // Counts the canvas media timers down once per second and removes media whose time is up
    private fun updateCanvasMediaTimer() {
        cancelCanvasMediaTimerJob()
        canvasMediaTimerJob = viewModelScope.launch {
            val newMap = canvasMediaTimerMap.value.toMutableMap()
            newMap.iterator().apply {
                while (hasNext()) {
                    val entry = next()
                    // Same tick rules as the text countdown.
                    if (entry.value > 0) {
                        entry.setValue(entry.value - 1)
                    } else {
                        // Remove item from its list
                        val room = liveRoomResponse.value.toData()
                        // An expired id may belong to an image, the video or the sound, so hosts
                        // check all three. Server removal is used where the item is still active;
                        // only images have a local fallback.
                        when (userType.value) {
                            Utility.UserType.HOST -> {
                                val imageItem =
                                    room?.canvas?.fragments?.canvasItem?.mediaImageActive?.find { it.fragments.roomCanvasMediaImageItem.id == entry.key }?.fragments?.roomCanvasMediaImageItem
                                if (room != null && imageItem != null) {
                                    removeCanvasMediaImageFromRoom(room.id, imageItem)
                                } else {
                                    removeFromCanvasMediaImageActive(entry.key)
                                }

                                val videoItem =
                                    room?.canvas?.fragments?.canvasItem?.mediaVideoActive?.fragments?.roomCanvasMediaVideoItem
                                if (room != null && videoItem != null && videoItem.id == entry.key) {
                                    removeCanvasMediaVideoActive(room.id, videoItem)
                                }

                                val soundItem =
                                    room?.canvas?.fragments?.canvasItem?.mediaSoundActive?.fragments?.roomCanvasMediaSoundItem
                                if (room != null && soundItem != null && soundItem.id == entry.key) {
                                    removeCanvasMediaSoundActive(room.id, soundItem)
                                }
                            }
                            else -> {
                                // Non-hosts update local state only.
                                // setCanvasMediaVideoActive(null) also clears the sound, and
                                // setCanvasMediaSoundActive(null) also clears the video.
                                removeFromCanvasMediaImageActive(entry.key)
                                val videoItem =
                                    room?.canvas?.fragments?.canvasItem?.mediaVideoActive?.fragments?.roomCanvasMediaVideoItem
                                if (room != null && videoItem != null && videoItem.id == entry.key) {
                                    setCanvasMediaVideoActive(null)
                                }

                                val soundItem =
                                    room?.canvas?.fragments?.canvasItem?.mediaSoundActive?.fragments?.roomCanvasMediaSoundItem
                                if (room != null && soundItem != null && soundItem.id == entry.key) {
                                    setCanvasMediaSoundActive(null)
                                }
                            }
                        }
                        remove()
                    }
                }
            }

            setCanvasMediaTimerMap(newMap)

            // Same early end as the text loop.
            if (newMap.isEmpty()) cancel()
            delay(1000L)

            updateCanvasMediaTimer()
        }
    }


    /**
     * Resets per-room state. Participant order, media toggles, screen share, chat, countdown and
     * host platforms are reset on every call; releaseRoom also releases the LiveKit Room and stops
     * the foreground service, clearLiveRoom empties the room data and so cancels its
     * subscriptions, and resetStreamStatus clears the status. The connection state is set last, to
     * the given value.
     */
    fun resetRoomState(
        applicationContext: Context,
        clearLiveRoom: Boolean = true,
        resetStreamStatus: Boolean = true,
        releaseRoom: Boolean = true,
        liveKitState: LiveKitState = LiveKitState.NotConnected
    ) {
        // Empty order, which also re-sorts the current list with it.
        setParticipantSortOrder(emptyList())
        setCameraEnabled(false)
        setMicEnabled(false)
        setScreenShareEnabled(false)
        setLocalScreencastTrack(null)
        setParticipantWithScreenSharing(null)
        setShowNewMessageIndicator(false)
        setShowStreamStartingSheet(false)
        setStreamCountdown(0)
        setLiveChatEvents(emptyList())
        setLiveChatPaymentEvents(emptyList())
        setHostPlatforms(emptyList())
        if (releaseRoom) {
            // The Room is released, but _room keeps the reference.
            room.value?.release()
            endForeground(applicationContext)
        }
        if (clearLiveRoom) {
            clearLiveRoomResponse()
        }
        // Setting null also clears the duration text and restarts the expiry poll, if the status
        // was not null already.
        if (resetStreamStatus) {
            setStreamStatus(null)
        }
        setLiveKitConnectionState(liveKitState)
    }


    /**
     * Id of the loaded room, null when none is loaded; loadData uses it to choose between
     * refetching one room and loading the room list.
     */
    val liveRoomId: String?
        get() = liveRoomResponse.value.toData()?.id


    // Only hosts and moderators see the message, and it is shown at most once
    fun setShowSelectedLayoutMissingMessage(value: Boolean) {
        if (userType.value.isHostOrModerator()) {
            if (value && selectedLayoutMissingMessageShown) {
                return
            }
            _showSelectedLayoutMissingMessage.value = value
            if (value) {
                setSelectedLayoutMissingMessageShown()
            }
        }
    }


    /**
     * Stores the chosen layout and recalculates what is drawn from the current participants and
     * screen share.
     */
    fun setCanvasLayout(value: CanvasLayout) {
        _canvasLayout.value = value
        calculateRenderedCanvasLayout(
            value,
            participantList.value,
            participantWithScreenSharing.value != null
        )
    }


    /**
     * Works in two steps: the first block opens or closes the starting sheet for the new status,
     * and the second reacts only when the status changes. streamItem supplies startedAt,
     * startingAt, startingIn and endedAt, and roomId lets an active stream open the stream events
     * subscription; both are optional.
     */
    fun setStreamStatus(status: StreamStatus?, streamItem: StreamItem? = null, roomId: String? = null) {
        when (status) {
            StreamStatus.STARTING -> {
                if (!showStreamStartingSheet.value) {
                    setShowStreamStartingSheet(true)
                }
            }
            // READY_SOME_ERROR opens the sheet unless the previous status was ERROR.
            StreamStatus.READY_SOME_ERROR -> {
                if (streamStatus.value != StreamStatus.ERROR && !showStreamStartingSheet.value) {
                    setShowStreamStartingSheet(true)
                }
            }
            else -> {
                // Runs only when the sheet was open, so the go-live countdown starts once per
                // closing.
                if (showStreamStartingSheet.value) {
                    setShowStreamStartingSheet(false)
                    val startingAt = streamItem?.startingAt
                    // startingIn is in seconds. Example: startingIn 3 gives 3000 ms.
                    val startingInMillis = streamItem?.startingIn?.let { it.toLong() * 1000 }
                    val currentTimeMillis = System.currentTimeMillis()
                    // Count down to whichever comes first: the scheduled start or the remaining delay
                    if (status == StreamStatus.READY_NO_ERROR || status == StreamStatus.LIVE) {
                        // Example: startingAt 5000 ms ahead and startingIn 3 count down 3 seconds;
                        // startingAt already past with startingIn 3 also counts 3; with neither
                        // value no countdown starts.
                        if (startingAt != null && startingAt > currentTimeMillis) {
                            if (startingInMillis != null) {
                                startStreamStartingCountdown(minOf(startingAt - currentTimeMillis, startingInMillis))
                            } else {
                                startStreamStartingCountdown(startingAt - currentTimeMillis)
                            }
                        } else if (startingInMillis != null) {
                            startStreamStartingCountdown(startingInMillis)
                        }
                    }
                }
            }
        }
        // Everything below runs only when the status actually changes, so repeated room updates
        // don't restart the loops.
        if (streamStatus.value != status) {
            _streamStatus.value = status
            when (status) {
                null -> {
                    setStreamingDuration(null)
                    checkStreamExpiry()
                }
                StreamStatus.STARTING,
                StreamStatus.READY_SOME_ERROR,
                StreamStatus.READY_NO_ERROR,
                StreamStatus.LIVE -> {
                    // The start time may be null; the duration loop then skips the elapsed time
                    // and the deliverable timer but still handles pinned message expiry and the
                    // abort text.
                    setStreamingStartTime(streamItem?.startedAt)
                    if (roomId != null) {
                        subscribeIfNotSubscribed(roomId, Utility.RoomSubscriptionType.STREAM_EVENTS)
                    }
                    updateStreamingDuration()
                    // An active stream stops the expiry poll; a later null status starts it again.
                    cancelStreamExpiryCheckJob()
                }
                StreamStatus.ENDED -> {
                    val startedAt = streamItem?.startedAt
                    val endedAt = streamItem?.endedAt
                    // Example: startedAt 0 and endedAt 125000 ms give 125 seconds, formatted by
                    // getElapsedTimeTrimmed.
                    if (startedAt != null && endedAt != null) {
                        setStreamingDuration((endedAt - startedAt).millisToSeconds().getElapsedTimeTrimmed())
                    }
                    // Ending stops the per-second loop and the stream and chat subscriptions; the
                    // final duration text stays.
                    cancelUpdateStreamingDurationJob()
                    cancelStreamEventsSubscription()
                    cancelLiveChatEventsSubscription()
                    cancelStreamExpiryCheckJob()
                }
                else -> {}
            }
        }
    }


    fun setShowStreamStartingSheet(value: Boolean) {
        _showStreamStartingSheet.value = value
    }


    // Inserts the theme at the given index, or appends it and re-sorts the list
    fun addToCanvasThemeList(roomCanvasThemeItem: RoomCanvasThemeItem, index: Int? = null) {
        val room = liveRoomResponse.value.toData()
        if (room != null) {
            // Saved and unsaved themes live in separate lists; the item's isSaved flag decides
            // which one is edited.
            if (roomCanvasThemeItem.theme.fragments.canvasThemeItem.isSaved) {
                val list = room.canvas.fragments.canvasItem.themeSaved.toMutableList()
                val saved = CanvasItem.ThemeSaved(
                    "RoomCanvasTheme",
                    CanvasItem.ThemeSaved.Fragments(roomCanvasThemeItem)
                )
                // An index at or past the end is ignored: the item is appended and the list
                // re-sorted. Example: with 3 items, index 3 appends and sorts, while index 2
                // inserts before the last item without sorting.
                if (index != null && list.size > index) {
                    list.add(index, saved)
                } else {
                    list.add(saved)
                    list.sortWith(LiveRoomViewModelAddToCanvasThemeListSavedComparator())
                }
                val newRoom = room.copy(
                    canvas = room.canvas.copy(
                        fragments = room.canvas.fragments.copy(
                            canvasItem = room.canvas.fragments.canvasItem.copy(themeSaved = list)
                        )
                    )
                )
                setLiveRoomResponse(Resource.Success(newRoom))
            } else {
                val list = room.canvas.fragments.canvasItem.themeUnsaved.toMutableList()
                val unsaved = CanvasItem.ThemeUnsaved(
                    "RoomCanvasTheme",
                    CanvasItem.ThemeUnsaved.Fragments(roomCanvasThemeItem)
                )
                if (index != null && list.size > index) {
                    list.add(index, unsaved)
                } else {
                    list.add(unsaved)
                    list.sortWith(LiveRoomViewModelAddToCanvasThemeListUnsavedComparator())
                }
                val newRoom = room.copy(
                    canvas = room.canvas.copy(
                        fragments = room.canvas.fragments.copy(
                            canvasItem = room.canvas.fragments.canvasItem.copy(themeUnsaved = list)
                        )
                    )
                )
                setLiveRoomResponse(Resource.Success(newRoom))
            }
        }
    }


    /**
     * Removes every entry with the item's id from the list matching its isSaved flag; the active
     * theme is left untouched.
     */
    fun removeFromCanvasThemeList(roomCanvasThemeItem: RoomCanvasThemeItem) {
        liveRoomResponse.value.toData()?.let { room ->
            if (roomCanvasThemeItem.theme.fragments.canvasThemeItem.isSaved) {
                val newList = room.canvas.fragments.canvasItem.themeSaved.toMutableList()
                newList.removeAll { it.fragments.roomCanvasThemeItem.id == roomCanvasThemeItem.id }
                val newRoom = room.copy(
                    canvas = room.canvas.copy(
                        fragments = room.canvas.fragments.copy(
                            canvasItem = room.canvas.fragments.canvasItem.copy(themeSaved = newList)
                        )
                    )
                )
                setLiveRoomResponse(Resource.Success(newRoom))
            } else {
                val newList = room.canvas.fragments.canvasItem.themeUnsaved.toMutableList()
                newList.removeAll { it.fragments.roomCanvasThemeItem.id == roomCanvasThemeItem.id }
                val newRoom = room.copy(
                    canvas = room.canvas.copy(
                        fragments = room.canvas.fragments.copy(
                            canvasItem = room.canvas.fragments.canvasItem.copy(themeUnsaved = newList)
                        )
                    )
                )
                setLiveRoomResponse(Resource.Success(newRoom))
            }
        }
    }


    /**
     * Replaces the matching entry in place; nothing is published when the id is not found.
     */
    fun updateCanvasThemeInList(roomCanvasThemeItem: RoomCanvasThemeItem) {
        liveRoomResponse.value.toData()?.let { room ->
            if (roomCanvasThemeItem.theme.fragments.canvasThemeItem.isSaved) {
                val newList = room.canvas.fragments.canvasItem.themeSaved.toMutableList()
                val index = newList.indexOfFirst { it.fragments.roomCanvasThemeItem.id == roomCanvasThemeItem.id }
                if (index != -1) {
                    val updatedItem = newList[index].copy(
                        fragments = newList[index].fragments.copy(roomCanvasThemeItem = roomCanvasThemeItem)
                    )
                    newList[index] = updatedItem
                    val newRoom = room.copy(
                        canvas = room.canvas.copy(
                            fragments = room.canvas.fragments.copy(
                                canvasItem = room.canvas.fragments.canvasItem.copy(themeSaved = newList)
                            )
                        )
                    )
                    setLiveRoomResponse(Resource.Success(newRoom))
                }
            } else {
                val newList = room.canvas.fragments.canvasItem.themeUnsaved.toMutableList()
                val index = newList.indexOfFirst { it.fragments.roomCanvasThemeItem.id == roomCanvasThemeItem.id }
                if (index != -1) {
                    val updatedItem = newList[index].copy(
                        fragments = newList[index].fragments.copy(roomCanvasThemeItem = roomCanvasThemeItem)
                    )
                    newList[index] = updatedItem
                    val newRoom = room.copy(
                        canvas = room.canvas.copy(
                            fragments = room.canvas.fragments.copy(
                                canvasItem = room.canvas.fragments.canvasItem.copy(themeUnsaved = newList)
                            )
                        )
                    )
                    setLiveRoomResponse(Resource.Success(newRoom))
                }
            }
        }
    }


    /**
     * Keeps the existing themeActive wrapper and swaps only its inner item. The stored copy always
     * has isActive = true, whatever the argument carried.
     */
    fun setCanvasThemeActive(roomCanvasThemeItem: RoomCanvasThemeItem) {
        // Does nothing when no room is loaded.
        liveRoomResponse.value.toData()?.let { room ->
            val oldItem = room.canvas.fragments.canvasItem.themeActive
            val newItem = oldItem.copy(fragments = oldItem.fragments.copy(roomCanvasThemeItem = roomCanvasThemeItem.copy(isActive = true)))
            val newRoom = room.copy(
                canvas = room.canvas.copy(
                    fragments = room.canvas.fragments.copy(
                        canvasItem = room.canvas.fragments.canvasItem.copy(themeActive = newItem)
                    )
                )
            )
            setLiveRoomResponse(Resource.Success(newRoom))
        }
    }


    /**
     * Same insert rules as the theme lists; a list of one item skips sorting.
     */
    fun addToCanvasTextList(roomCanvasTextItem: RoomCanvasTextItem, index: Int? = null) {
        liveRoomResponse.value.toData()?.let { room ->
            if (roomCanvasTextItem.text.fragments.canvasTextItem.isSaved) {
                val newList = room.canvas.fragments.canvasItem.textSaved.toMutableList()
                val newItem = CanvasItem.TextSaved("RoomCanvasText", CanvasItem.TextSaved.Fragments(roomCanvasTextItem))
                if (index != null && newList.size > index) {
                    newList.add(index, newItem)
                } else {
                    newList.add(newItem)
                    if (newList.size > 1) {
                        newList.sortWith(LiveRoomViewModelAddToCanvasTextListSavedComparator())
                    }
                }
                val newRoom = room.copy(
                    canvas = room.canvas.copy(
                        fragments = room.canvas.fragments.copy(
                            canvasItem = room.canvas.fragments.canvasItem.copy(textSaved = newList)
                        )
                    )
                )
                setLiveRoomResponse(Resource.Success(newRoom))
            } else {
                val newList = room.canvas.fragments.canvasItem.textUnsaved.toMutableList()
                val newItem = CanvasItem.TextUnsaved("RoomCanvasText", CanvasItem.TextUnsaved.Fragments(roomCanvasTextItem))
                if (index != null && newList.size > index) {
                    newList.add(index, newItem)
                } else {
                    newList.add(newItem)
                    if (newList.size > 1) {
                        newList.sortWith(LiveRoomViewModelAddToCanvasTextListUnsavedComparator())
                    }
                }
                val newRoom = room.copy(
                    canvas = room.canvas.copy(
                        fragments = room.canvas.fragments.copy(
                            canvasItem = room.canvas.fragments.canvasItem.copy(textUnsaved = newList)
                        )
                    )
                )
                setLiveRoomResponse(Resource.Success(newRoom))
            }
        }
    }


    /**
     * Removes the text from the active list, then from the saved or unsaved list, publishing after
     * each step, so setLiveRoomResponse runs twice and observers see the middle state.
     */
    fun removeFromCanvasTextList(roomCanvasTextItem: RoomCanvasTextItem) {
        liveRoomResponse.value.toData()?.let { room ->
            val newActiveList = room.canvas.fragments.canvasItem.textActive.toMutableList()
            newActiveList.removeAll { it.fragments.roomCanvasTextItem.id == roomCanvasTextItem.id }
            var newRoom = room.copy(
                canvas = room.canvas.copy(
                    fragments = room.canvas.fragments.copy(
                        canvasItem = room.canvas.fragments.canvasItem.copy(textActive = newActiveList)
                    )
                )
            )
            setLiveRoomResponse(Resource.Success(newRoom))

            // The second copy starts from newRoom, so the active list change is kept.
            if (roomCanvasTextItem.text.fragments.canvasTextItem.isSaved) {
                val newSavedList = room.canvas.fragments.canvasItem.textSaved.toMutableList()
                newSavedList.removeAll { it.fragments.roomCanvasTextItem.id == roomCanvasTextItem.id }
                newRoom = newRoom.copy(
                    canvas = newRoom.canvas.copy(
                        fragments = newRoom.canvas.fragments.copy(
                            canvasItem = newRoom.canvas.fragments.canvasItem.copy(textSaved = newSavedList)
                        )
                    )
                )
                setLiveRoomResponse(Resource.Success(newRoom))
            } else {
                val newUnsavedList = room.canvas.fragments.canvasItem.textUnsaved.toMutableList()
                newUnsavedList.removeAll { it.fragments.roomCanvasTextItem.id == roomCanvasTextItem.id }
                newRoom = newRoom.copy(
                    canvas = newRoom.canvas.copy(
                        fragments = newRoom.canvas.fragments.copy(
                            canvasItem = newRoom.canvas.fragments.canvasItem.copy(textUnsaved = newUnsavedList)
                        )
                    )
                )
                setLiveRoomResponse(Resource.Success(newRoom))
            }
        }
    }


    /**
     * Replaces by id in the saved or unsaved list; nothing is published when the id is not found.
     */
    fun updateCanvasTextInList(roomCanvasTextItem: RoomCanvasTextItem) {
        liveRoomResponse.value.toData()?.let { room ->
            if (roomCanvasTextItem.text.fragments.canvasTextItem.isSaved) {
                val newList = room.canvas.fragments.canvasItem.textSaved.toMutableList()
                val index = newList.indexOfFirst { it.fragments.roomCanvasTextItem.id == roomCanvasTextItem.id }
                if (index != -1) {
                    val updatedItem = newList[index].copy(
                        fragments = newList[index].fragments.copy(roomCanvasTextItem = roomCanvasTextItem)
                    )
                    newList[index] = updatedItem
                    val newRoom = room.copy(
                        canvas = room.canvas.copy(
                            fragments = room.canvas.fragments.copy(
                                canvasItem = room.canvas.fragments.canvasItem.copy(textSaved = newList)
                            )
                        )
                    )
                    setLiveRoomResponse(Resource.Success(newRoom))
                }
            } else {
                val newList = room.canvas.fragments.canvasItem.textUnsaved.toMutableList()
                val index = newList.indexOfFirst { it.fragments.roomCanvasTextItem.id == roomCanvasTextItem.id }
                if (index != -1) {
                    val updatedItem = newList[index].copy(
                        fragments = newList[index].fragments.copy(roomCanvasTextItem = roomCanvasTextItem)
                    )
                    newList[index] = updatedItem
                    val newRoom = room.copy(
                        canvas = room.canvas.copy(
                            fragments = room.canvas.fragments.copy(
                                canvasItem = room.canvas.fragments.canvasItem.copy(textUnsaved = newList)
                            )
                        )
                    )
                    setLiveRoomResponse(Resource.Success(newRoom))
                }
            }
        }
    }


    /**
     * attachedAt is set to now, so the text's timer starts at its full duration; an id already
     * active is added again without a check.
     */
    fun addToCanvasTextActive(roomCanvasTextItem: RoomCanvasTextItem) {
        liveRoomResponse.value.toData()?.let { room ->
            val newList = room.canvas.fragments.canvasItem.textActive.toMutableList()
            newList.add(
                CanvasItem.TextActive(
                    "RoomCanvasText",
                    CanvasItem.TextActive.Fragments(
                        roomCanvasTextItem.copy(
                            attachedAt = System.currentTimeMillis()
                        )
                    )
                )
            )
            val newRoom = room.copy(
                canvas = room.canvas.copy(
                    fragments = room.canvas.fragments.copy(
                        canvasItem = room.canvas.fragments.canvasItem.copy(textActive = newList)
                    )
                )
            )
            setLiveRoomResponse(Resource.Success(newRoom))
        }
    }


    /**
     * Removes every active entry with the id; the countdown uses it for expired texts and the add
     * path uses it to roll back a failed add.
     */
    fun removeFromCanvasTextActive(roomCanvasTextItemId: String) {
        liveRoomResponse.value.toData()?.let { room ->
            val newActiveList = room.canvas.fragments.canvasItem.textActive.toMutableList()
            newActiveList.removeAll { it.fragments.roomCanvasTextItem.id == roomCanvasTextItemId }
            val newRoom = room.copy(
                canvas = room.canvas.copy(
                    fragments = room.canvas.fragments.copy(
                        canvasItem = room.canvas.fragments.canvasItem.copy(textActive = newActiveList)
                    )
                )
            )
            setLiveRoomResponse(Resource.Success(newRoom))
        }
    }


    /**
     * An item counts as saved when any of its image, video or sound parts is saved, and only that
     * list changes. Insert and sort rules match the text and theme lists.
     */
    fun addToCanvasMediaList(roomCanvasMediaItem: RoomCanvasMediaItem, index: Int? = null) {
        liveRoomResponse.value.toData()?.let { room ->

            when {
                roomCanvasMediaItem.media.fragments.canvasMediaImageItem?.isSaved == true ||
                        roomCanvasMediaItem.media.fragments.canvasMediaVideoItem?.isSaved == true ||
                        roomCanvasMediaItem.media.fragments.canvasMediaSoundItem?.isSaved == true -> {

                    val updateCanvasMediaSavedList =
                        room.canvas.fragments.canvasItem.mediaSaved.toMutableList()

                    val mediaSaved = CanvasItem.MediaSaved(
                        "RoomCanvasMedia",
                        CanvasItem.MediaSaved.Fragments(roomCanvasMediaItem)
                    )

                    when {
                        index != null && updateCanvasMediaSavedList.size > index -> {
                            updateCanvasMediaSavedList.add(index, mediaSaved)
                        }
                        else -> {
                            updateCanvasMediaSavedList += mediaSaved

                            if (updateCanvasMediaSavedList.size > 1) {
                                updateCanvasMediaSavedList.sortWith(LiveRoomViewModelAddToCanvasMediaListSavedComparator())
                            }
                        }
                    }

                    setLiveRoomResponse(
                        Resource.Success(
                            room.copy(
                                canvas = room.canvas.copy(
                                    fragments = room.canvas.fragments.copy(
                                        canvasItem = room.canvas.fragments.canvasItem.copy(
                                            mediaSaved = updateCanvasMediaSavedList
                                        )
                                    )
                                )
                            )
                        )
                    )
                }
                else -> {
                    val updateCanvasMediaUnsavedList =
                        room.canvas.fragments.canvasItem.mediaUnsaved.toMutableList()

                    val mediaUnsaved = CanvasItem.MediaUnsaved(
                        "RoomCanvasMedia",
                        CanvasItem.MediaUnsaved.Fragments(roomCanvasMediaItem)
                    )

                    when {
                        index != null && updateCanvasMediaUnsavedList.size > index -> {
                            updateCanvasMediaUnsavedList.add(index, mediaUnsaved)
                        }
                        else -> {
                            updateCanvasMediaUnsavedList += mediaUnsaved

                            if (updateCanvasMediaUnsavedList.size > 1) {
                                updateCanvasMediaUnsavedList.sortWith(LiveRoomViewModelAddToCanvasMediaListUnsavedComparator())
                            }
                        }
                    }

                    setLiveRoomResponse(
                        Resource.Success(
                            room.copy(
                                canvas = room.canvas.copy(
                                    fragments = room.canvas.fragments.copy(
                                        canvasItem = room.canvas.fragments.canvasItem.copy(
                                            mediaUnsaved = updateCanvasMediaUnsavedList
                                        )
                                    )
                                )
                            )
                        )
                    )
                }
            }
        }
    }


    /**
     * First takes the item off the active state of its kind: an image from the active images, a
     * video or sound only when it is the one active. Then it drops the item from the saved or
     * unsaved list and publishes once with both changes.
     */
    fun removeFromCanvasMediaList(roomCanvasMediaItem: RoomCanvasMediaItem) {
        liveRoomResponse.value.toData()?.let { room ->
            val canvasMediaImageItem = roomCanvasMediaItem.media.fragments.canvasMediaImageItem
            val canvasMediaVideoItem = roomCanvasMediaItem.media.fragments.canvasMediaVideoItem
            val canvasMediaSoundItem = roomCanvasMediaItem.media.fragments.canvasMediaSoundItem

            val updateRoom = when {
                canvasMediaImageItem != null -> {
                    val updateMediaImageActive = room.canvas.fragments.canvasItem.mediaImageActive.toMutableList().apply {
                        removeAll {
                            it.fragments.roomCanvasMediaImageItem.id == roomCanvasMediaItem.id
                        }
                    }

                    room.copy(
                        canvas = room.canvas.copy(
                            fragments = room.canvas.fragments.copy(
                                canvasItem = room.canvas.fragments.canvasItem.copy(
                                    mediaImageActive = updateMediaImageActive
                                )
                            )
                        )
                    )
                }
                canvasMediaVideoItem != null -> {
                    if (canvasMediaVideoItem.id == room.canvas.fragments.canvasItem.mediaVideoActive?.fragments?.roomCanvasMediaVideoItem?.id) {
                        room.copy(
                            canvas = room.canvas.copy(
                                fragments = room.canvas.fragments.copy(
                                    canvasItem = room.canvas.fragments.canvasItem.copy(
                                        mediaVideoActive = null
                                    )
                                )
                            )
                        )
                    } else {
                        room
                    }
                }
                canvasMediaSoundItem != null -> {
                    if (canvasMediaSoundItem.id == room.canvas.fragments.canvasItem.mediaSoundActive?.fragments?.roomCanvasMediaSoundItem?.id) {
                        room.copy(
                            canvas = room.canvas.copy(
                                fragments = room.canvas.fragments.copy(
                                    canvasItem = room.canvas.fragments.canvasItem.copy(
                                        mediaSoundActive = null
                                    )
                                )
                            )
                        )
                    } else {
                        room
                    }
                }
                else -> room
            }

            when {
                roomCanvasMediaItem.media.fragments.canvasMediaImageItem?.isSaved == true ||
                        roomCanvasMediaItem.media.fragments.canvasMediaVideoItem?.isSaved == true ||
                        roomCanvasMediaItem.media.fragments.canvasMediaSoundItem?.isSaved == true -> {

                    // The list comes from the original room, but the copy is built on updateRoom
                    // so the change to the active state is kept.
                    val updateCanvasMediaSavedList =
                        room.canvas.fragments.canvasItem.mediaSaved.toMutableList()
                            .apply {
                                removeAll {
                                    it.fragments.roomCanvasMediaItem.id == roomCanvasMediaItem.id
                                }
                            }

                    setLiveRoomResponse(
                        Resource.Success(
                            updateRoom.copy(
                                canvas = updateRoom.canvas.copy(
                                    fragments = updateRoom.canvas.fragments.copy(
                                        canvasItem = updateRoom.canvas.fragments.canvasItem.copy(
                                            mediaSaved = updateCanvasMediaSavedList
                                        )
                                    )
                                )
                            )
                        )
                    )
                }
                else -> {
                    val updateCanvasMediaUnsavedList =
                        room.canvas.fragments.canvasItem.mediaUnsaved.toMutableList()
                            .apply {
                                removeAll {
                                    it.fragments.roomCanvasMediaItem.id == roomCanvasMediaItem.id
                                }
                            }

                    setLiveRoomResponse(
                        Resource.Success(
                            updateRoom.copy(
                                canvas = updateRoom.canvas.copy(
                                    fragments = updateRoom.canvas.fragments.copy(
                                        canvasItem = updateRoom.canvas.fragments.canvasItem.copy(
                                            mediaUnsaved = updateCanvasMediaUnsavedList
                                        )
                                    )
                                )
                            )
                        )
                    )
                }
            }
        }
    }


    /**
     * Replaces by id in the list picked by the same saved test; nothing is published when the id
     * is not found.
     */
    fun updateCanvasMediaInList(roomCanvasMediaItem: RoomCanvasMediaItem) {
        liveRoomResponse.value.toData()?.let { room ->

            when {
                roomCanvasMediaItem.media.fragments.canvasMediaImageItem?.isSaved == true ||
                        roomCanvasMediaItem.media.fragments.canvasMediaVideoItem?.isSaved == true ||
                        roomCanvasMediaItem.media.fragments.canvasMediaSoundItem?.isSaved == true -> {

                    val updateCanvasMediaSavedList =
                        room.canvas.fragments.canvasItem.mediaSaved.toMutableList()

                    val index =
                        updateCanvasMediaSavedList.indexOfFirst { it.fragments.roomCanvasMediaItem.id == roomCanvasMediaItem.id }
                    if (index != -1) {
                        val updateItem = updateCanvasMediaSavedList[index]
                        updateCanvasMediaSavedList[index] = updateItem.copy(
                            fragments = updateItem.fragments.copy(
                                roomCanvasMediaItem = roomCanvasMediaItem
                            )
                        )

                        setLiveRoomResponse(
                            Resource.Success(
                                room.copy(
                                    canvas = room.canvas.copy(
                                        fragments = room.canvas.fragments.copy(
                                            canvasItem = room.canvas.fragments.canvasItem.copy(
                                                mediaSaved = updateCanvasMediaSavedList
                                            )
                                        )
                                    )
                                )
                            )
                        )
                    }
                }
                else -> {
                    val updateCanvasMediaUnsavedList =
                        room.canvas.fragments.canvasItem.mediaUnsaved.toMutableList()

                    val index =
                        updateCanvasMediaUnsavedList.indexOfFirst { it.fragments.roomCanvasMediaItem.id == roomCanvasMediaItem.id }
                    if (index != -1) {
                        val updateItem = updateCanvasMediaUnsavedList[index]
                        updateCanvasMediaUnsavedList[index] = updateItem.copy(
                            fragments = updateItem.fragments.copy(
                                roomCanvasMediaItem = roomCanvasMediaItem
                            )
                        )

                        setLiveRoomResponse(
                            Resource.Success(
                                room.copy(
                                    canvas = room.canvas.copy(
                                        fragments = room.canvas.fragments.copy(
                                            canvasItem = room.canvas.fragments.canvasItem.copy(
                                                mediaUnsaved = updateCanvasMediaUnsavedList
                                            )
                                        )
                                    )
                                )
                            )
                        )
                    }
                }
            }
        }
    }


    /**
     * Like texts, the copy gets attachedAt = now so its timer runs for the full duration.
     */
    fun addToCanvasMediaImageActive(roomCanvasMediaImageItem: RoomCanvasMediaImageItem) {
        liveRoomResponse.value.toData()?.let { room ->
            val updateMediaImageActive = room.canvas.fragments.canvasItem.mediaImageActive.toMutableList().apply {
                add(
                    CanvasItem.MediaImageActive(
                        __typename = "RoomCanvasMedia",
                        fragments = CanvasItem.MediaImageActive.Fragments(
                            roomCanvasMediaImageItem = roomCanvasMediaImageItem.copy(
                                attachedAt = System.currentTimeMillis()
                            )
                        )
                    )
                )
            }

            setLiveRoomResponse(
                Resource.Success(
                    room.copy(
                        canvas = room.canvas.copy(
                            fragments = room.canvas.fragments.copy(
                                canvasItem = room.canvas.fragments.canvasItem.copy(
                                    mediaImageActive = updateMediaImageActive
                                )
                            )
                        )
                    )
                )
            )
        }
    }


    /**
     * Removes every active image with the id; nothing happens when no room is loaded.
     */
    fun removeFromCanvasMediaImageActive(roomCanvasMediaItemId: String) {
        liveRoomResponse.value.toData()?.let { room ->
            val updateMediaImageActive = room.canvas.fragments.canvasItem.mediaImageActive.toMutableList().apply {
                removeAll {
                    it.fragments.roomCanvasMediaImageItem.id == roomCanvasMediaItemId
                }
            }

            setLiveRoomResponse(
                Resource.Success(
                    room.copy(
                        canvas = room.canvas.copy(
                            fragments = room.canvas.fragments.copy(
                                canvasItem = room.canvas.fragments.canvasItem.copy(
                                    mediaImageActive = updateMediaImageActive
                                )
                            )
                        )
                    )
                )
            )
        }
    }


    /**
     * Null clears the active video; a non-null item gets attachedAt = now. The media sync in
     * setMediaTimer then loads or clears the player.
     */
    fun setCanvasMediaVideoActive(roomCanvasMediaVideoItem: RoomCanvasMediaVideoItem?) {
        liveRoomResponse.value.toData()?.let { room ->
            val updateMediaVideoActive = when (roomCanvasMediaVideoItem) {
                null -> null
                else -> {
                    CanvasItem.MediaVideoActive(
                        __typename = "RoomCanvasMedia",
                        fragments = CanvasItem.MediaVideoActive.Fragments(
                            roomCanvasMediaVideoItem = roomCanvasMediaVideoItem.copy(
                                attachedAt = System.currentTimeMillis()
                            )
                        )
                    )
                }
            }

            // Setting the active video also clears the active sound
            setLiveRoomResponse(
                Resource.Success(
                    room.copy(
                        canvas = room.canvas.copy(
                            fragments = room.canvas.fragments.copy(
                                canvasItem = room.canvas.fragments.canvasItem.copy(
                                    mediaVideoActive = updateMediaVideoActive,
                                    mediaSoundActive = null
                                )
                            )
                        )
                    )
                )
            )
        }
    }


    /**
     * Null clears the active sound; a non-null item gets attachedAt = now, and the active video is
     * cleared either way.
     */
    fun setCanvasMediaSoundActive(roomCanvasMediaSoundItem: RoomCanvasMediaSoundItem?) {
        liveRoomResponse.value.toData()?.let { room ->
            val updateMediaSoundActive = when (roomCanvasMediaSoundItem) {
                null -> null
                else -> {
                    CanvasItem.MediaSoundActive(
                        __typename = "RoomCanvasMedia",
                        fragments = CanvasItem.MediaSoundActive.Fragments(
                            roomCanvasMediaSoundItem = roomCanvasMediaSoundItem.copy(
                                attachedAt = System.currentTimeMillis()
                            )
                        )
                    )
                }
            }

            // Setting the active sound also clears the active video
            setLiveRoomResponse(
                Resource.Success(
                    room.copy(
                        canvas = room.canvas.copy(
                            fragments = room.canvas.fragments.copy(
                                canvasItem = room.canvas.fragments.canvasItem.copy(
                                    mediaVideoActive = null,
                                    mediaSoundActive = updateMediaSoundActive
                                )
                            )
                        )
                    )
                )
            )
        }
    }




    /**
     * Applies an update mutation result to the loaded room; nothing happens when no room is
     * loaded. The listed fields, the id included, are replaced, while the canvas, stream and join
     * requests are kept.
     */
    fun updateLiveRoomResponse(room: UpdateRoomMutation.UpdateRoom) {
        val currentRoom = liveRoomResponse.value.toData()
        val newPlatformList = room.platforms.map {
            RoomItem.Platform(
                "PlatformStream",
                RoomItem.Platform.Fragments(it.fragments.platformStreamItem)
            )
        }
        if (currentRoom != null) {
            setLiveRoomResponse(
                Resource.Success(
                    currentRoom.copy(
                        id = room.id,
                        title = room.title,
                        description = room.description,
                        canvasLayout = room.canvasLayout,
                        requiresApproval = room.requiresApproval,
                        thumbnail = room.thumbnail,
                        placeholderVideo = room.placeholderVideo,
                        streamVisibilitySetting = room.streamVisibilitySetting,
                        localsOnly = room.localsOnly,
                        rumbleVisibility = room.rumbleVisibility,
                        platforms = newPlatformList,
                        participantSortOrder = room.participantSortOrder,
                        rumbleChannel = room.rumbleChannel?.fragments?.rumbleChannelItem?.let {
                            RoomItem.RumbleChannel("RumbleChannel", RoomItem.RumbleChannel.Fragments(it))
                        },
                        facebookPage = room.facebookPage?.fragments?.facebookPageItem?.let {
                            RoomItem.FacebookPage("FacebookPage", RoomItem.FacebookPage.Fragments(it))
                        }
                    )
                )
            )
        }
    }


    fun setMicEnabled(enabled: Boolean) {
        _micEnabled.value = enabled
    }


    fun setCameraEnabled(enabled: Boolean) {
        _cameraEnabled.value = enabled
    }


    /**
     * Asks the LiveKit local participant to enable or disable the microphone; micEnabled is not
     * changed here.
     */
    fun toggleMic(enabled: Boolean) {
        viewModelScope.launch {
            _room.value?.localParticipant?.setMicrophoneEnabled(enabled)
        }
    }


    /**
     * Re-sorts afterwards so the rendered layout reflects the camera change; cameraEnabled is not
     * changed here.
     */
    fun toggleCamera(enabled: Boolean) {
        viewModelScope.launch {
            _room.value?.localParticipant?.setCameraEnabled(enabled)
            sortParticipants(allParticipants = participantList.value)
        }
    }


    fun setScreenShareEnabled(enabled: Boolean) {
        _screenShareEnabled.value = enabled
    }


    fun setWasCameraOnBeforeBackground(value: Boolean){
        _wasCameraOnBeforeBackground= value
    }


    fun setSelectedTabType(value: MediaTabsListType) {
        _selectedTabType.value = value;
    }


    /**
     * A participant with the same identity as the current sharer is ignored. Clearing always
     * recalculates the layout, even if nobody was sharing.
     */
    fun setParticipantWithScreenSharing(participant: Participant?) {
        if (participant == null){
            _participantWithScreenSharing.value = null
            calculateRenderedCanvasLayout(canvasLayout.value, participantList.value, false)
        }else {
            if (participantWithScreenSharing.value?.identity != participant.identity) {
                _participantWithScreenSharing.value = participant
                calculateRenderedCanvasLayout(canvasLayout.value, participantList.value, true)
            }
        }
    }


    fun setCallerParticipant(participant: Participant?) {
        _callerParticipant.value = participant
    }


    /**
     * Clears only when the given participant is the one sharing; two nulls also match, which
     * clears an already empty share.
     */
    fun checkAndClearParticipantWithScreenSharing(participant: Participant?) {
        val participantCheckIdentity = participant?.identity
        val stateParticipant = participantWithScreenSharing.value?.identity
        if (participantCheckIdentity == stateParticipant) {
            setParticipantWithScreenSharing(null)
        }

    }



    /**
     * Does nothing without a Room. The permission result Intent goes to StartScreenCaptureTask,
     * which runs in viewModelScope.
     */
    fun startScreenCapture(
        mediaProjectionPermissionResultData: Intent,
    ) {
        val localParticipant = _room.value?.localParticipant ?: return
        viewModelScope.launch {
            StartScreenCaptureTask(
                localParticipant,
                mediaProjectionPermissionResultData,
                this@LiveRoomViewModel,
            ).run()
        }
    }


    /**
     * Does nothing when no screencast track is stored. After stopping, screenShareEnabled takes
     * the track's enabled flag, and the track reference itself is kept.
     */
    fun stopScreenCapture() {
        viewModelScope.launch {
            localScreencastTrack?.let { track ->
                track.stop()
                _room.value?.localParticipant?.unpublishTrack(track)
                setScreenShareEnabled(track.enabled)
            }
        }
    }


    /**
     * Moves one participant in the visible list, then stores and sends the new sid order. The move
     * happens only when both indexes are in range and both participants have cameras on; if either
     * camera is off, the method returns. Out-of-range indexes skip the move but still store and
     * send the current order. Example: a, b, c moved from 0 to 2 becomes b, c, a.
     */
    fun updateParticipantsIndex(fromIndex: Int, toIndex: Int) {
        val participants = participantList.value.toMutableList()
        if (fromIndex < participants.size && toIndex < participants.size) {
            val fromParticipant = participants[fromIndex]
            val toParticipant = participants[toIndex]
            if (fromParticipant.isCameraEnabled() && toParticipant.isCameraEnabled()) {
                participants.add(toIndex, participants.removeAt(fromIndex))
            } else {
                return
            }
        }

        val sids = participants.map { it.sid }
        // Without a loaded room the order is only kept locally.
        liveRoomId?.let { roomId ->
            updateParticipantSortOrder(roomId, sids)
        }
        setParticipantSortOrder(sids)
    }


    fun clearLiveRoomResponse() {
        setLiveRoomResponse(Resource.Empty)
    }


    fun clearDeleteRoomResponse() {
        setDeleteRoomResponse(Resource.Empty)
    }


    /**
     * Creates a new LiveKit Room, publishes it and attaches the observers before connecting, so
     * events raised during the connect are seen. Token and URL come from the loaded room when
     * roomId is null, or from a fresh fetch otherwise. Missing credentials or any thrown error end
     * in FailedToConnect.
     */
    fun connectLiveKit(
        applicationContext: Context,
        roomId: String? = null,
    ) {
        // The previous room's participants are dropped before the new Room exists.
        setParticipantList(emptyList())

        val roomOption = RoomOptions(
            adaptiveStream = true,
            dynacast = true
        )

        val room = LiveKit.create(
            appContext = applicationContext,
            options = roomOption
        )

        // The previous Room is not released here.
        setRoom(room)
        setupNewRoom(room)

        viewModelScope.launch {
            setLiveKitConnectionState(LiveKitState.Connecting)
            try {
                // A null roomId reads the already loaded room; a failed fetch gives null access
                // and so FailedToConnect.
                val access = if (roomId == null) {
                    _liveRoomResponse.value.toData()
                } else {
                    getRoom(roomId)
                }?.access

                val livekitToken = access?.livekitToken
                val livekitUrl = access?.livekitUrl
                // Started before the credentials are checked, so it runs even when the connect
                // attempt fails.
                startForeground(applicationContext)

                if (livekitUrl != null && livekitToken != null) {
                    room.connect(
                        url = livekitUrl,
                        token = livekitToken
                    )
                    setLiveKitConnectionState(LiveKitState.Connected)
                } else {
                    //error
                    setLiveKitConnectionState(LiveKitState.FailedToConnect)
                }
            } catch (error: Throwable) {
                // Any Throwable from the fetch or the connect lands here.
                setLiveKitConnectionState(LiveKitState.FailedToConnect)
            }
        }
    }


    /**
     * Disconnects, then resets with the stream status kept (the positional false) and reports
     * CLIENT_INITIATED. clearLiveRoom false keeps the room data; deleteRoomSuspended passes false.
     */
    fun disconnectLiveKitRoom(applicationContext: Context, clearLiveRoom: Boolean = true) {
        _room.value?.disconnect()
        resetRoomState(
            applicationContext = applicationContext,
            clearLiveRoom = clearLiveRoom,
            false,
            liveKitState = LiveKitState.Disconnected(DisconnectReason.CLIENT_INITIATED),
        )
    }


    /**
     * These cancel the subscription jobs; subscribeIfNotSubscribed then sees them inactive and
     * starts them again on the next room update.
     */
    fun cancelRoomChangeSubscription(){
        roomChangeJob?.cancel()
    }

    fun cancelJoinRequestCreatedSubscription(){
        joinRequestCreatedJob?.cancel()
    }

    fun cancelJoinRequestStatusSubscription(){
        joinRequestStatusJob?.cancel()
    }


    fun cancelLiveChatEventsSubscription(){
        liveChatEventsJob?.cancel()
    }


    fun cancelStreamEventsSubscription(){
        streamEventsJob?.cancel()
    }


    /**
     * Without a known room it loads the room list and takes the first entry; with one, it
     * refetches that room. The pull indicator shows only for pull to refresh, and the loaders
     * clear it when they finish.
     */
    fun loadData(isPullToRefresh: Boolean) {
        setRefreshing(isPullToRefresh)
        val roomId = liveRoomId
        if (roomId == null) {
            rooms()
        } else {
            room(roomId)
        }
    }


    private fun rooms() {
        viewModelScope.launch {
            roomsSuspended()
        }
    }


    /**
     * NetworkFirst fetch of the rooms. The first room becomes the live room and an empty list
     * clears it; any non-success result leaves the current room as it is.
     */
    suspend fun roomsSuspended() {
        val result =
            roomUseCases.roomsUseCase.invoke(FetchPolicy.NetworkFirst)
        setRefreshing(false)
        if (result is Resource.Success) {
            if (result.data.isNotEmpty()) {
                setLiveRoomResponse(Resource.Success(result.data[0]))
            } else {
                clearLiveRoomResponse()
            }
        }
    }


    private fun room(roomId: String) {
        viewModelScope.launch {
            roomSuspended(roomId)
        }
    }


    /**
     * A failed fetch keeps the current room.
     */
    suspend fun roomSuspended(roomId: String) {
        val roomItem = getRoom(roomId)
        setRefreshing(false)
        roomItem?.let {
            setLiveRoomResponse(Resource.Success(it))
        }
    }


    /**
     * Any result without data gives null.
     */
    private suspend fun getRoom(roomId: String): RoomItem? {
        val roomResult =
            roomUseCases.roomUseCase.invoke(
                roomId = roomId,
                fetchPolicy = FetchPolicy.NetworkFirst
            )
        return roomResult.toData()
    }


    // Starts the given subscription unless its job is still active.
    fun subscribeIfNotSubscribed(
        roomId: String,
        roomSubscriptionType: RoomSubscriptionType
    ) {
        when (roomSubscriptionType) {
            RoomSubscriptionType.ROOM_CHANGE -> {
                if (roomChangeJob?.isActive == true) return
                subscribeToRoomChange(roomId)
            }

            RoomSubscriptionType.JOIN_REQUEST_CREATED -> {
                if (joinRequestCreatedJob?.isActive == true) return
                subscribeToJoinRequestCreated(roomId)
            }

            RoomSubscriptionType.JOIN_REQUEST_STATUS -> {
                if (joinRequestStatusJob?.isActive == true) return
                subscribeToJoinRequestStatus(roomId)
            }

            RoomSubscriptionType.STREAM_EVENTS -> {
                if (streamEventsJob?.isActive == true) return
                subscribeToStreamEvents(roomId)
            }

            RoomSubscriptionType.LIVE_CHAT_EVENTS -> {
                if (liveChatEventsJob?.isActive == true) return
                subscribeToLiveChatEvents(roomId)
            }

            else -> Unit
        }
    }


    /**
     * Restarts the room change subscription for the id; each emitted change is handed to
     * RoomChangeCollector.
     */
    fun subscribeToRoomChange(roomId: String) {
        cancelRoomChangeSubscription()
        roomChangeJob = viewModelScope.launch {
            roomUseCases.roomChangeUseCase
                .invoke(roomId)
                .collect(RoomChangeCollector(this@LiveRoomViewModel, roomId))
        }
    }


    /**
     * Same restart pattern for new join requests.
     */
    fun subscribeToJoinRequestCreated(roomId: String) {
        cancelJoinRequestCreatedSubscription()
        joinRequestCreatedJob = viewModelScope.launch {
            joinRoomUseCases.joinRequestCreatedUseCase
                .invoke(roomId)
                .collect(JoinRequestCreatedCollector(this@LiveRoomViewModel))
        }
    }


    /**
     * Same restart pattern for join request status changes.
     */
    fun subscribeToJoinRequestStatus(roomId: String) {
        cancelJoinRequestStatusSubscription()
        joinRequestStatusJob = viewModelScope.launch {
            joinRoomUseCases.joinRequestStatusUseCase
                .invoke(roomId)
                .collect(JoinRequestStatusCollector(this@LiveRoomViewModel))
        }
    }


    /**
     * Same restart pattern for chat events.
     */
    fun subscribeToLiveChatEvents(roomId: String) {
        cancelLiveChatEventsSubscription()
        liveChatEventsJob = viewModelScope.launch {
            chatUseCases.chatEventUseCase
                .invoke(roomId)
                .collect(LiveChatEventCollector(this@LiveRoomViewModel))
        }
    }


    /**
     * Routes each event to the matching updateLiveRoomResponse overload; other event types and
     * responses without data are skipped.
     */
    fun subscribeToStreamEvents(roomId: String) {
        cancelStreamEventsSubscription()
        streamEventsJob = viewModelScope.launch {
            streamUseCases.streamEventsUseCase
                .invoke(roomId)
                .collect { response ->
                    when (val event = response.data?.streamEvents) {
                        is StreamEventsSubscription.AsViewerCountEvent -> updateLiveRoomResponse(roomId, event)
                        is StreamEventsSubscription.AsStartStreamEvent -> updateLiveRoomResponse(roomId, event)
                        is StreamEventsSubscription.AsStopStreamEvent -> updateLiveRoomResponse(roomId, event)
                        else -> Unit
                    }
                }
        }
    }


    /**
     * A newer layout update cancels the pending one; the server result is merged through
     * updateRoomSuspended.
     */
    fun updateCanvasInRoom(roomId: String, canvasLayout: CanvasLayout) {
        updateCanvasLayoutJob?.cancel()
        updateCanvasLayoutJob = viewModelScope.launch {
            val updateRoomInput = UpdateRoomInput(
                canvasLayout = Optional.presentIfNotNull(canvasLayout)
            )
            updateRoomSuspended(roomId, updateRoomInput)
        }
    }


    /**
     * Same latest-wins pattern for the approval setting.
     */
    fun updateRequiresApproval(roomId: String, requiresApproval: Boolean) {
        requiresApprovalJob?.cancel()
        requiresApprovalJob = viewModelScope.launch {
            val updateRoomInput = UpdateRoomInput(
                requiresApproval = Optional.presentIfNotNull(requiresApproval)
            )
            updateRoomSuspended(roomId, updateRoomInput)
        }
    }


    /**
     * Same latest-wins pattern for the stream visibility setting.
     */
    fun updateStreamVisibilitySetting(roomId: String, setting: StreamVisibilitySetting) {
        updateStreamVisibilityJob?.cancel()
        updateStreamVisibilityJob = viewModelScope.launch {
            val updateRoomInput = UpdateRoomInput(
                streamVisibilitySetting = Optional.presentIfNotNull(setting)
            )
            updateRoomSuspended(roomId, updateRoomInput)
        }
    }


    /**
     * Sends a room update. On success the returned room is merged into the local one and also
     * returned; an error is passed to setErrorUIText. Errors and every other outcome return null.
     */
    suspend fun updateRoomSuspended(roomId: String, input: UpdateRoomInput): UpdateRoomMutation.UpdateRoom? {
        when (val updateRoomResponse = createRoomUseCases.updateRoomUseCase.invoke(roomId, input)) {
            is Resource.Success -> {
                updateLiveRoomResponse(updateRoomResponse.data)
                return updateRoomResponse.data
            }
            is Resource.ErrorUIText -> setErrorUIText(updateRoomResponse.uiText)
            else -> Unit
        }
        return null
    }


    fun deleteRoom(applicationContext: Context, roomId: String) {
        viewModelScope.launch {
            deleteRoomSuspended(applicationContext, roomId)
        }
    }


    suspend fun deleteRoomSuspended(applicationContext: Context, roomId: String) {

        // A stream that is ready or running is stopped before the room is deleted
        if(streamStatus.value == StreamStatus.READY_NO_ERROR ||
            streamStatus.value == StreamStatus.READY_SOME_ERROR ||
            streamStatus.value == StreamStatus.STARTING ||
            streamStatus.value == StreamStatus.LIVE
        ){
            // A failed stop aborts the deletion, with the error carried by stopStreamResponse.
            setStopStreamResponse(Resource.Loading())
            val useCaseResponse = streamUseCases.stopStreamUseCase.invoke(roomId)
            setStopStreamResponse(useCaseResponse)
            if (useCaseResponse is Resource.ErrorUIText) return
        }

        // A delete already in progress stops this one here.
        if (deleteRoomResponse.value is Resource.Loading) return
        // The LiveKit Room is left and released before the delete request; the room data is kept
        // until the result arrives.
        disconnectLiveKitRoom(applicationContext, clearLiveRoom = false)

        setDeleteRoomResponse(Resource.Loading())
        val deleteResponse = roomUseCases.deleteRoomUseCase.invoke(roomId)

        if (deleteResponse is Resource.Success) {
            // On success the room data, stream status and media state are cleared; releaseRoom is
            // false because the disconnect above already released the Room.
            resetRoomState(applicationContext, releaseRoom = false)
            setParticipantList(listOf())
            setUserType(Utility.UserType.PARTICIPANT)
        }
        // Published last, so observers of deleteRoomResponse see a success only after the state
        // reset.
        setDeleteRoomResponse(deleteResponse)
    }


    fun approveJoinRequest(joinRequestItem: JoinRequestItem) {
        viewModelScope.launch { approveJoinRequestSuspended(joinRequestItem) }
    }


    /**
     * The request is removed only when the server reports APPROVED; a success with any other
     * status leaves it listed.
     */
    suspend fun approveJoinRequestSuspended(joinRequestItem: JoinRequestItem) {
        val data = roomUseCases.approveParticipantUseCase(joinRequestItem.id)

        if (data is Resource.Success) {
            if (data.data.status == JoinRequestStatus.APPROVED) {
                removeFromJoinRequests(joinRequestItem)
            }
        } else if (data is Resource.ErrorUIText) {
            setErrorUIText(data.uiText)
        }
    }


    fun rejectJoinRequest(joinRequestItem: JoinRequestItem) {
        viewModelScope.launch { rejectJoinRequestSuspended(joinRequestItem) }
    }


    /**
     * Same as approval, but removal needs REJECTED.
     */
    suspend fun rejectJoinRequestSuspended(joinRequestItem: JoinRequestItem) {
        val data = roomUseCases.rejectParticipantUseCase(joinRequestItem.id)

        if (data is Resource.Success) {
            if (data.data.status == JoinRequestStatus.REJECTED) {
                removeFromJoinRequests(joinRequestItem)
            }
        } else if (data is Resource.ErrorUIText) {
            setErrorUIText(data.uiText)
        }
    }


    fun startStream(roomId: String, input: UpdateRoomInput?) {
        viewModelScope.launch { startStreamSuspended(roomId, input) }
    }


    /**
     * Sets Loading first. When input is given the room is updated before starting, and a failed
     * update ends in Empty; updateRoomSuspended has already reported the error. On success the
     * starting sheet opens and stream events are subscribed.
     */
    suspend fun startStreamSuspended(roomId: String, input: UpdateRoomInput?) {
        setStartStreamResponse(Resource.Loading())

        // The room is only updated before starting when there is something to change
        if (input != null) {
            val updatedRoom = updateRoomSuspended(roomId, input)
            if (updatedRoom == null) {
                setStartStreamResponse(Resource.Empty)
                return
            }
        }

        when(val response = streamUseCases.startStreamUseCase(roomId)) {
            is Resource.Success -> {
                // The sheet opens here, before any status arrives; setStreamStatus closes it
                // later.
                setShowStreamStartingSheet(true)
                setStartStreamResponse(Resource.Success(data = true))

                subscribeIfNotSubscribed(roomId, Utility.RoomSubscriptionType.STREAM_EVENTS)
            }
            is Resource.ErrorUIText -> {
                setStartStreamResponse(response)
            }

            else -> {}
        }
    }


    fun stopStream(roomId: String) {
        viewModelScope.launch { stopStreamSuspended(roomId) }
    }


    /**
     * Loading first, then whatever the stop use case returns, errors included.
     */
    suspend fun stopStreamSuspended(roomId: String) {
        setStopStreamResponse(Resource.Loading())
        setStopStreamResponse(streamUseCases.stopStreamUseCase(roomId))
    }


    fun confirmStream(roomId: String) {
        viewModelScope.launch { confirmStreamSuspended(roomId) }
    }


    /**
     * Loading first, then the confirm result; an ErrorUIText is reported by the setter.
     */
    suspend fun confirmStreamSuspended(roomId: String) {
        setConfirmStreamResponse(Resource.Loading())
        val response = streamUseCases.confirmStreamUseCase.invoke(roomId)
        setConfirmStreamResponse(response)
    }


    fun saveCanvasTheme(index: Int, roomCanvasThemeItem: RoomCanvasThemeItem) {
        viewModelScope.launch {
            saveCanvasThemeSuspended(index, roomCanvasThemeItem)
        }
    }


    /**
     * Moves the theme to the saved list optimistically: it is removed, copied with isSaved true,
     * appended and sorted, and only then is the server told. A null id returns before any change.
     * On failure the saved copy is removed and the original put back at index.
     */
    suspend fun saveCanvasThemeSuspended(
        index: Int,
        roomCanvasThemeItem: RoomCanvasThemeItem
    ) {
        val roomCanvasThemeItemId = roomCanvasThemeItem.id ?: return
        removeFromCanvasThemeList(roomCanvasThemeItem)
        val newRoomCanvasThemeItem = roomCanvasThemeItem.copy(
            theme = roomCanvasThemeItem.theme.copy(
                fragments = roomCanvasThemeItem.theme.fragments.copy(
                    canvasThemeItem = roomCanvasThemeItem.theme.fragments.canvasThemeItem.copy(
                        isSaved = true
                    )
                )
            )
        )
        addToCanvasThemeList(newRoomCanvasThemeItem)

        val updateCanvasThemeUseCaseResponse =
            canvasThemeUseCases.updateCanvasThemeUseCase.invoke(
                canvasThemeId = roomCanvasThemeItemId,
                input = UpdateCanvasThemeInput(
                    isSaved = Optional.present(true)
                )
            )

        // Restore the original item at its former position if the update failed
        if (updateCanvasThemeUseCaseResponse is Resource.ErrorUIText) {
            removeFromCanvasThemeList(newRoomCanvasThemeItem)
            addToCanvasThemeList(roomCanvasThemeItem, index)
        }
    }


    /**
     * Makes the saved theme with DEFAULT_CANVAS_THEME_ID active, if the room has it; otherwise
     * nothing happens.
     */
    fun updateDefaultCanvasThemeAsActive() {
        val roomItem = liveRoomResponse.value.toData() ?: return
        val defaultCanvasThemeItem = roomItem.canvas.fragments.canvasItem.themeSaved.find {
            it.fragments.roomCanvasThemeItem.id == Constants.DEFAULT_CANVAS_THEME_ID
        }?.fragments?.roomCanvasThemeItem ?: return
        updateCanvasThemeActive(roomItem.id, defaultCanvasThemeItem)
    }


    fun updateCanvasThemeActive(
        roomId: String,
        roomCanvasThemeItem: RoomCanvasThemeItem
    ) {
        // Latest wins: a newer theme switch cancels the pending one.
        updateActiveCanvasThemeJob?.cancel()
        updateActiveCanvasThemeJob = viewModelScope.launch {
            updateCanvasThemeActiveSuspended(roomId, roomCanvasThemeItem)
        }
    }


    /**
     * Switches locally first and remembers the previous active theme for rollback. A null theme id
     * returns after the local switch, without a request. On failure the previous theme is restored
     * when there was one.
     */
    suspend fun updateCanvasThemeActiveSuspended(
        roomId: String,
        roomCanvasThemeItem: RoomCanvasThemeItem
    ) {
        val oldActiveCanvasThemeItem = liveRoomResponse.value.toData()
            ?.canvas?.fragments?.canvasItem?.themeActive?.fragments?.roomCanvasThemeItem

        setCanvasThemeActive(roomCanvasThemeItem)

        val response = roomCanvasUseCases.updateCanvasThemeActiveInRoomUseCase.invoke(
            roomId = roomId,
            canvasThemeId = roomCanvasThemeItem.id ?: return,
        )

        // Revert to the previously active theme if the update failed
        if (response is Resource.ErrorUIText) {
            if (oldActiveCanvasThemeItem != null) {
                setCanvasThemeActive(oldActiveCanvasThemeItem)
            }
        }
    }


    fun deleteCanvasTheme(
        index: Int,
        roomCanvasThemeItem: RoomCanvasThemeItem,
        roomCanvasThemeItemActive: RoomCanvasThemeItem?
    ) {
        viewModelScope.launch {
            deleteCanvasThemeSuspended(index, roomCanvasThemeItem, roomCanvasThemeItemActive)
        }
    }


    /**
     * When the deleted theme is the active one, the default theme is made active first. The item
     * is removed locally before the request; on failure it comes back inactive at index. A null id
     * returns before anything changes.
     */
    suspend fun deleteCanvasThemeSuspended(
        index: Int,
        roomCanvasThemeItem: RoomCanvasThemeItem,
        roomCanvasThemeItemActive: RoomCanvasThemeItem?
    ) {
        val roomCanvasThemeItemId = roomCanvasThemeItem.id ?: return

        if (roomCanvasThemeItemActive?.id == roomCanvasThemeItem.id) {
            updateDefaultCanvasThemeAsActive()
        }

        removeFromCanvasThemeList(roomCanvasThemeItem)

        val response =
            canvasThemeUseCases.deleteCanvasThemeUseCase.invoke(roomCanvasThemeItemId)

        // Put the item back, inactive, if the deletion failed
        if (response is Resource.ErrorUIText) {
            addToCanvasThemeList(
                roomCanvasThemeItem.copy(isActive = false),
                index
            )
        }
    }


    /**
     *
     *  Add Canvas Text to the Room
     *
     */

    fun addCanvasTextToRoom(
        roomId: String,
        roomCanvasTextItem: RoomCanvasTextItem
    ) {
        viewModelScope.launch {
            addCanvasTextToRoomSuspended(roomId, roomCanvasTextItem)
        }
    }


    /**
     * Shows the text at once with attachedAt now; on success the server's room replaces the local
     * one, on failure the text is taken off again.
     */
    suspend fun addCanvasTextToRoomSuspended(
        roomId: String,
        roomCanvasTextItem: RoomCanvasTextItem
    ) {
        addToCanvasTextActive(roomCanvasTextItem)

        when (val resource = roomCanvasUseCases.addCanvasTextToRoomUseCase.invoke(roomId, roomCanvasTextItem.id)) {
            is Resource.Success -> {
                setLiveRoomResponse(
                    Resource.Success(resource.data)
                )
            }
            is Resource.ErrorUIText -> {
                removeFromCanvasTextActive(roomCanvasTextItem.id)
            }
            else -> {
                // NO OP
            }
        }
    }


    /**
     *
     *  Remove Canvas Text from the Room
     *
     */

    fun removeCanvasTextFromRoom(roomId: String, roomCanvasTextItem: RoomCanvasTextItem) {
        viewModelScope.launch {
            removeCanvasTextFromRoomSuspended(roomId, roomCanvasTextItem)
        }
    }


    /**
     * Takes the text off first; on success the server room is published, on failure the text is
     * added back with a new attachedAt, so its timer restarts at the full duration.
     */
    suspend fun removeCanvasTextFromRoomSuspended(
        roomId: String,
        roomCanvasTextItem: RoomCanvasTextItem
    ) {
        removeFromCanvasTextActive(roomCanvasTextItem.id)

        when (val resource = roomCanvasUseCases.removeCanvasTextFromRoomUseCase.invoke(roomId, roomCanvasTextItem.id)) {
            is Resource.Success -> {
                setLiveRoomResponse(
                    Resource.Success(resource.data)
                )
            }
            is Resource.ErrorUIText -> {
                addToCanvasTextActive(roomCanvasTextItem)
            }
            else -> {
                // NO OP
            }
        }
    }


    /**
     *
     *  Save Canvas Text
     *
     */

    fun saveCanvasText(index: Int, roomCanvasTextItem: RoomCanvasTextItem) {
        viewModelScope.launch {
            saveCanvasTextSuspended(index, roomCanvasTextItem)
        }
    }


    /**
     * Same optimistic save as for themes, but the saved copy always appends and sorts (index
     * null); index only places the original when a failure restores it.
     */
    suspend fun saveCanvasTextSuspended(index: Int, roomCanvasTextItem: RoomCanvasTextItem) {
        removeFromCanvasTextList(roomCanvasTextItem)

        val updatedItem =
            roomCanvasTextItem.copy(
                text = roomCanvasTextItem.text.copy(
                    fragments = roomCanvasTextItem.text.fragments.copy(
                        canvasTextItem = roomCanvasTextItem.text.fragments.canvasTextItem.copy(
                            isSaved = true
                        )
                    )
                )
            )
        addToCanvasTextList(updatedItem, null)

        when (canvasTextUseCases.updateCanvasTextUseCase.invoke(
            roomCanvasTextItem.id,
            UpdateCanvasTextInput(
                isSaved = Optional.present(true)
            )
        )) {
            is Resource.ErrorUIText -> {
                // restore the original item at its former position
                removeFromCanvasTextList(updatedItem)
                addToCanvasTextList(roomCanvasTextItem, index)
            }
            else -> {
                // NO OP
            }
        }
    }


    /**
     *
     * Delete Canvas Text
     *
     */

    fun deleteCanvasText(index: Int, roomCanvasTextItem: RoomCanvasTextItem) {
        viewModelScope.launch {
            deleteCanvasTextSuspended(index, roomCanvasTextItem)
        }
    }


    /**
     * Removes the text from the active list and its saved or unsaved list, then deletes it; on
     * failure it returns inactive at index but not onto the canvas.
     */
    suspend fun deleteCanvasTextSuspended(index: Int, roomCanvasTextItem: RoomCanvasTextItem) {
        removeFromCanvasTextList(roomCanvasTextItem)

        when (canvasTextUseCases.deleteCanvasTextUseCase.invoke(roomCanvasTextItem.id)) {
            is Resource.ErrorUIText -> {
                // put the item back at its former position, marked as not active
                addToCanvasTextList(roomCanvasTextItem.copy(isActive = false), index)
            }
            else -> {
                // NO OP
            }
        }
    }


    fun addCanvasMediaImageToRoom(roomId: String, roomCanvasMediaImageItem: RoomCanvasMediaImageItem) {
        viewModelScope.launch {
            addCanvasMediaImageToRoomSuspended(roomId, roomCanvasMediaImageItem)
        }
    }


    // The image is shown right away and taken back out if the request fails.
    suspend fun addCanvasMediaImageToRoomSuspended(roomId: String, roomCanvasMediaImageItem: RoomCanvasMediaImageItem) {
        addToCanvasMediaImageActive(roomCanvasMediaImageItem)
        when (val result =
            roomCanvasUseCases.addCanvasMediaToRoomUseCase(roomId, roomCanvasMediaImageItem.id)) {
            is Resource.Success -> setLiveRoomResponse(Resource.Success(result.data))
            is Resource.ErrorUIText -> removeFromCanvasMediaImageActive(roomCanvasMediaImageItem.id)
            else -> Unit
        }
    }


    fun removeCanvasMediaImageFromRoom(
        roomId: String,
        roomCanvasMediaImageItem: RoomCanvasMediaImageItem
    ) {
        viewModelScope.launch {
            removeCanvasMediaImageFromRoomSuspended(roomId, roomCanvasMediaImageItem)
        }
    }


    // The image is hidden right away and put back if the request fails.
    suspend fun removeCanvasMediaImageFromRoomSuspended(
        roomId: String,
        roomCanvasMediaImageItem: RoomCanvasMediaImageItem
    ) {
        removeFromCanvasMediaImageActive(roomCanvasMediaImageItem.id)

        when (val result =
            roomCanvasUseCases.removeCanvasMediaFromRoomUseCase(roomId, roomCanvasMediaImageItem.id)) {
            is Resource.Success -> setLiveRoomResponse(Resource.Success(result.data))
            is Resource.ErrorUIText -> addToCanvasMediaImageActive(roomCanvasMediaImageItem)
            else -> Unit
        }
    }


    /**
     * Video set and remove share one job, so a remove cancels a pending set and the other way
     * round.
     */
    fun updateCanvasMediaVideoActive(roomId: String, roomCanvasMediaVideoItem: RoomCanvasMediaVideoItem) {
        updateActiveCanvasVideoJob?.cancel()
        updateActiveCanvasVideoJob = viewModelScope.launch {
            updateCanvasMediaVideoActiveSuspended(roomId, roomCanvasMediaVideoItem)
        }
    }


    // The new video is shown right away; on failure the previously active one is restored.
    suspend fun updateCanvasMediaVideoActiveSuspended(
        roomId: String, roomCanvasMediaVideoItem: RoomCanvasMediaVideoItem
    ) {
        val previousVideo =
            liveRoomResponse.value.toData()?.canvas?.fragments?.canvasItem?.mediaVideoActive?.fragments?.roomCanvasMediaVideoItem
        // Setting the video also clears the active sound.
        setCanvasMediaVideoActive(roomCanvasMediaVideoItem)
        when (val result =
            roomCanvasUseCases.addCanvasMediaToRoomUseCase(roomId, roomCanvasMediaVideoItem.id)) {
            is Resource.Success -> setLiveRoomResponse(Resource.Success(result.data))
            is Resource.ErrorUIText -> previousVideo?.let { setCanvasMediaVideoActive(it) }
            else -> Unit
        }
    }


    /**
     * Shares updateActiveCanvasVideoJob with updateCanvasMediaVideoActive.
     */
    fun removeCanvasMediaVideoActive(
        roomId: String,
        roomCanvasMediaVideoItem: RoomCanvasMediaVideoItem
    ) {
        updateActiveCanvasVideoJob?.cancel()
        updateActiveCanvasVideoJob = viewModelScope.launch {
            removeCanvasMediaVideoActiveSuspended(roomId, roomCanvasMediaVideoItem)
        }
    }

    /**
     * Clears the active video before the request; on failure the video is set again, which gives
     * it a new attachedAt and clears any sound.
     */
    suspend fun removeCanvasMediaVideoActiveSuspended(roomId: String, roomCanvasMediaVideoItem: RoomCanvasMediaVideoItem) {
        setCanvasMediaVideoActive(null)
        when (val activeCanvasMediaResponse = roomCanvasUseCases.removeCanvasMediaFromRoomUseCase(roomId, roomCanvasMediaVideoItem.id)) {
            is Resource.Success -> {
                setLiveRoomResponse(Resource.Success(activeCanvasMediaResponse.data))
            }
            is Resource.ErrorUIText -> {
                setCanvasMediaVideoActive(roomCanvasMediaVideoItem)
            }
            else -> {}
        }
    }

    /**
     * Sound set and remove share one job, like the video pair.
     */
    fun updateCanvasMediaSoundActive(roomId: String, roomCanvasMediaSoundItem: RoomCanvasMediaSoundItem) {
        updateActiveCanvasSoundJob?.cancel()
        updateActiveCanvasSoundJob = viewModelScope.launch {
            updateCanvasMediaSoundActiveSuspended(roomId, roomCanvasMediaSoundItem)
        }
    }


    /**
     * Sets the sound locally, which clears any video, before the request. On failure the previous
     * sound is restored; when there was none, the new sound stays set.
     */
    suspend fun updateCanvasMediaSoundActiveSuspended(
        roomId: String,
        roomCanvasMediaSoundItem: RoomCanvasMediaSoundItem,
    ) {
        val currentActiveItem = liveRoomResponse.value.toData()?.canvas?.fragments?.canvasItem?.mediaSoundActive?.fragments?.roomCanvasMediaSoundItem
        setCanvasMediaSoundActive(roomCanvasMediaSoundItem)
        when (val activeCanvasMediaResponse = roomCanvasUseCases.addCanvasMediaToRoomUseCase(roomId, roomCanvasMediaSoundItem.id)) {
            is Resource.Success -> {
                setLiveRoomResponse(Resource.Success(activeCanvasMediaResponse.data))
            }
            is Resource.ErrorUIText -> {
                if(currentActiveItem != null) {
                    setCanvasMediaSoundActive(currentActiveItem)
                }
            }
            else -> {}
        }
    }

    fun removeCanvasMediaSoundActive(roomId: String, roomCanvasMediaSoundItem: RoomCanvasMediaSoundItem) {
        updateActiveCanvasSoundJob?.cancel()
        updateActiveCanvasSoundJob = viewModelScope.launch {
            removeCanvasMediaSoundActiveSuspended(roomId, roomCanvasMediaSoundItem)
        }
    }

    /**
     * Clears the sound locally first; on failure it is set again with a new attachedAt.
     */
    suspend fun removeCanvasMediaSoundActiveSuspended(
        roomId: String,
        roomCanvasMediaSoundItem: RoomCanvasMediaSoundItem,
    ) {
        setCanvasMediaSoundActive(null)
        when (val activeCanvasMediaResponse = roomCanvasUseCases.removeCanvasMediaFromRoomUseCase(roomId, roomCanvasMediaSoundItem.id)) {
            is Resource.Success -> {
                setLiveRoomResponse(Resource.Success(activeCanvasMediaResponse.data))
            }
            is Resource.ErrorUIText -> {
                setCanvasMediaSoundActive(roomCanvasMediaSoundItem)
            }
            else -> {}
        }
    }

    fun saveCanvasMediaImage(index: Int, roomCanvasMediaItem: RoomCanvasMediaItem) {
        viewModelScope.launch {
            saveCanvasMediaImageSuspended(index, roomCanvasMediaItem)
        }
    }

    // endregion

    // endregion


    suspend fun saveCanvasMediaImageSuspended(
        index: Int,
        roomCanvasMediaItem: RoomCanvasMediaItem
    ) {
        // Optimistic save: the item leaves its list and returns with the image part marked saved
        // before the server is told.
        removeFromCanvasMediaList(roomCanvasMediaItem)

        // Add to canvas media list with isSaved set to true
        val newMediaItem = roomCanvasMediaItem.copy(
            media = roomCanvasMediaItem.media.copy(
                fragments = roomCanvasMediaItem.media.fragments.copy(
                    canvasMediaImageItem = roomCanvasMediaItem.media.fragments.canvasMediaImageItem?.copy(
                        isSaved = true
                    )
                )
            )
        )

        // No index, so the copy is appended and sorted into the saved list.
        addToCanvasMediaList(newMediaItem)

        val result = canvasMediaImageUseCases.updateCanvasImageUseCase.invoke(
            canvasMediaId = roomCanvasMediaItem.id,
            input = UpdateCanvasMediaImageInput(isSaved = Optional.present(true))
        )

        // On failure the saved copy is removed and the original restored at index.
        if (result is Resource.ErrorUIText) {
            removeFromCanvasMediaList(newMediaItem)
            // Add the original item back at its index
            addToCanvasMediaList(roomCanvasMediaItem, index)
        }
    }


    fun saveCanvasMediaVideo(index: Int, roomCanvasMediaItem: RoomCanvasMediaItem) {
        viewModelScope.launch {
            saveCanvasMediaVideoSuspended(index, roomCanvasMediaItem)
        }
    }


    suspend fun saveCanvasMediaVideoSuspended(
        index: Int,
        roomCanvasMediaItem: RoomCanvasMediaItem
    ) {
        // Same flow as the image save, with the video part marked saved.
        removeFromCanvasMediaList(roomCanvasMediaItem)

        // Add to canvas media list with isSaved set to true
        val newMediaItem = roomCanvasMediaItem.copy(
            media = roomCanvasMediaItem.media.copy(
                fragments = roomCanvasMediaItem.media.fragments.copy(
                    canvasMediaVideoItem = roomCanvasMediaItem.media.fragments.canvasMediaVideoItem?.copy(
                        isSaved = true
                    )
                )
            )
        )

        addToCanvasMediaList(newMediaItem)

        val result = canvasMediaVideoUseCases.updateCanvasVideoUseCase.invoke(
            canvasMediaId = roomCanvasMediaItem.id,
            input = UpdateCanvasMediaVideoInput(isSaved = Optional.present(true))
        )

        if (result is Resource.ErrorUIText) {
            removeFromCanvasMediaList(newMediaItem)
            // Add the original item back at its index
            addToCanvasMediaList(roomCanvasMediaItem, index)
        }
    }


    fun deleteCanvasMedia(index: Int, roomCanvasMediaItem: RoomCanvasMediaItem) {
        viewModelScope.launch {
            deleteCanvasMediaSuspended(index, roomCanvasMediaItem)
        }
    }


    suspend fun deleteCanvasMediaSuspended(
        index: Int,
        roomCanvasMediaItem: RoomCanvasMediaItem
    ) {
        // Removal also takes the item off the active state; on failure it returns to its list but
        // not to the canvas.
        removeFromCanvasMediaList(roomCanvasMediaItem)

        val result = canvasMediaUseCases.deleteCanvasMediaUseCase.invoke(
            canvasMediaId = roomCanvasMediaItem.id
        )

        if (result is Resource.ErrorUIText) { // Failed to delete, add the item back
            addToCanvasMediaList(
                roomCanvasMediaItem,
                index
            )
        }
    }


    fun saveCanvasMediaSound(index: Int, roomCanvasMediaItem: RoomCanvasMediaItem) {
        viewModelScope.launch {
            saveCanvasMediaSoundSuspended(index, roomCanvasMediaItem)
        }
    }


    // Updates the item locally first and puts the original back at its position if the request fails.
    suspend fun saveCanvasMediaSoundSuspended(index: Int, roomCanvasMediaItem: RoomCanvasMediaItem) {
        removeFromCanvasMediaList(roomCanvasMediaItem)
        // When canvasMediaSoundItem is null, the copy keeps it null, so nothing is marked saved
        // locally.
        val newRoomCanvasMediaItem = roomCanvasMediaItem.copy(media =
        roomCanvasMediaItem.media.copy(fragments =
        roomCanvasMediaItem.media.fragments.copy(canvasMediaSoundItem =
        roomCanvasMediaItem.media.fragments.canvasMediaSoundItem?.copy(isSaved = true)))
        )
        addToCanvasMediaList(newRoomCanvasMediaItem)
        val result = canvasMediaSoundUseCases.updateCanvasSoundUseCase(
            canvasMediaId = roomCanvasMediaItem.id,
            input = UpdateCanvasMediaSoundInput(
                isSaved = Optional.present(true)
            )
        )
        // Only an ErrorUIText result rolls back; any other result keeps the saved copy in the
        // list.
        if (result is Resource.ErrorUIText) {
            removeFromCanvasMediaList(newRoomCanvasMediaItem)
            addToCanvasMediaList(roomCanvasMediaItem, index)
        }
    }


    fun pinChatMessage(roomId: String, duration: Int?, input: ChatMessageInput) {
        viewModelScope.launch {
            pinChatMessageSuspended(roomId, duration, input)
        }
    }


    suspend fun pinChatMessageSuspended(roomId: String, duration: Int?, input: ChatMessageInput) {
        // Nothing changes locally; only a failure is reported.
        val result = chatUseCases.pinChatMessageUseCase(roomId, duration, input)
        if (result is Resource.ErrorUIText) {
            setErrorUIText(result.uiText)
        }
    }


    fun unpinChatMessage(roomId: String) {
        viewModelScope.launch {
            unpinChatMessageSuspended(roomId)
        }
    }


    /**
     * Unpins locally first, keeping the old message so it can be put back and the error reported
     * if the server call fails.
     */
    suspend fun unpinChatMessageSuspended(roomId: String) {
        val pinnedMessage = liveRoomResponse.value.toData()?.canvas?.fragments?.canvasItem?.chatMessagePinned
        setPinnedChatMessage(null)
        val result = chatUseCases.unpinChatMessageUseCase(roomId)
        if (result is Resource.ErrorUIText) {
            setPinnedChatMessage(pinnedMessage)
            setErrorUIText(result.uiText)
        }
    }


    fun hostPlatforms(roomId: String) {
        viewModelScope.launch {
            hostPlatformsSuspended(roomId)
        }
    }


    suspend fun hostPlatformsSuspended(roomId: String) {
        val result = roomUseCases.hostPlatformsUseCase(roomId)
        // When the result has no data the list becomes empty.
        setHostPlatforms(result.toData().orEmpty())
        if (result is Resource.ErrorUIText) setErrorUIText(result.uiText)
    }


    @OptIn(UnstableApi::class)
    fun setMedia(dataSourceFactory: DataSource.Factory, videoUrl: String) {
        // Builds a progressive source from the URL, replaces whatever was loaded, prepares it and
        // starts playback as soon as it is ready.
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
            MediaItem.fromUri(videoUrl)
        )

        exoPlayer.setMediaSource(mediaSource)
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }


    override fun onCleared() {
        super.onCleared()
        // The player is injected but released here, so it must not be used after this ViewModel is
        // cleared.
        exoPlayer.release()
    }
}
