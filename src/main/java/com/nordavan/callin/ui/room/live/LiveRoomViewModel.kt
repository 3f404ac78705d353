package com.nordavan.callin.ui.room.live

import android.os.CountDownTimer
import androidx.compose.runtime.mutableStateOf
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.JoinRequestItem
import com.nordavan.callin.fragment.LiveChatEventItem
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.query.content.room.HostPlatformsQuery
import com.nordavan.callin.type.CanvasLayout
import com.nordavan.callin.type.StreamStatus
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
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.hide
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.Room
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.track.LocalScreencastVideoTrack
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

/**
 * Holds the live-room screen state. Each writable state sits in a private underscore field, and
 * the plain name is what the screen reads.
 */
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

    private val TAG = "LiveRoomViewModel"

    /**
     * Null whenever no screencast track is held.
     */
    private var _localScreencastTrack: LocalScreencastVideoTrack? = null
    private var _wasCameraOnBeforeBackground = false
    private var participantsSortOrder = emptyList<String>()

    /**
     * Map is read-only, so an update must assign a new map. Assigning a new value is also what
     * notifies readers, since changing contents in place would go unseen.
     */
    private val _canvasTextTimerMap = mutableStateOf(emptyMap<String, Long>())
    val canvasTextTimerMap = _canvasTextTimerMap.hide()

    /**
     * Replaced as a whole on each update, for the same reason as the text timer map.
     */
    private val _canvasMediaTimerMap = mutableStateOf(emptyMap<String, Long>())
    val canvasMediaTimerMap = _canvasMediaTimerMap.hide()

    private val _canvasLayout = mutableStateOf(CanvasLayout.AUTO)
    private val canvasLayout = _canvasLayout.hide()

    /**
     * Kept apart from the selected layout, so what is drawn can differ from what was picked. Both
     * start as AUTO.
     */
    private var _renderedCanvasLayout = mutableStateOf(CanvasLayout.AUTO)
    val renderedCanvasLayout = _renderedCanvasLayout.hide()

    /**
     * A plain Boolean, not state, so writing it never triggers recomposition. The state that
     * drives the message is the next field.
     */
    private var _selectedLayoutMissingMessageShown = false
    private var _showSelectedLayoutMissingMessage = mutableStateOf(false)
    val showSelectedLayoutMissingMessage = _showSelectedLayoutMissingMessage.hide()

    /**
     * Null until a stream status is set.
     */
    private val _streamStatus = mutableStateOf<StreamStatus?>(null)
    private val streamStatus = _streamStatus.hide()

    /**
     * A StateFlow rather than Compose state, so coroutines can collect it. It starts as
     * PARTICIPANT until the real role is set.
     */
    private val _userType: MutableStateFlow<Utility.UserType> =
        MutableStateFlow(Utility.UserType.PARTICIPANT)
    private val userType = _userType.hide()

    /**
     * Resource.Empty means no room response has arrived yet, as distinct from loading or failure.
     */
    private val _liveRoomResponse = mutableStateOf<Resource<RoomItem>>(Resource.Empty)
    private val liveRoomResponse = _liveRoomResponse.hide()

    private val _joinRequests = mutableStateOf<List<JoinRequestItem>>(emptyList())
    private val joinRequests = _joinRequests.hide()

    /**
     * Each Job is kept so its coroutine can be cancelled later; null means none has been started.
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
     * CountDownTimer is not bound to the ViewModel's lifetime and keeps firing until cancel() is
     * called on it.
     */
    private var streamStartingCountdown: CountDownTimer? = null

    private val _newJoinRequestReceived = mutableStateOf(false)
    private val newJoinRequestReceived = _newJoinRequestReceived.hide()
    private val _hideNewJoinRequestBanner = mutableStateOf(false)
    private val hideNewJoinRequestBanner = _hideNewJoinRequestBanner.hide()

    private val _liveChatEvents = mutableStateOf<List<LiveChatEventItem>>(emptyList())
    private val liveChatEvents = _liveChatEvents.hide()
    private val _liveChatPaymentEvents = mutableStateOf<List<LiveChatEventItem>>(emptyList())
    private val liveChatPaymentEvents = _liveChatPaymentEvents.hide()

    private val _showNewMessageIndicator = mutableStateOf(false)
    private val showNewMessageIndicator = _showNewMessageIndicator.hide()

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
    private val selectedTabType = _selectedTabType.hide()

    private val _participantWithScreenSharing = mutableStateOf<Participant?>(null)
    val participantWithScreenSharing = _participantWithScreenSharing.hide()

    private val _callerParticipant = mutableStateOf<Participant?>(null)
    val callerParticipant = _callerParticipant.hide()

    /**
     * Starts as Resource.Empty and is held in a StateFlow so it can be collected from coroutines.
     */
    private val _deleteRoomResponse = MutableStateFlow<Resource<Boolean>>(Resource.Empty)
    private val deleteRoomResponse = _deleteRoomResponse.hide()

    private val _isRefreshing = mutableStateOf(false)
    private val isRefreshing = _isRefreshing.hide()

    private val _streamingDuration = mutableStateOf<String?>(null)
    private val streamingDuration = _streamingDuration.hide()
    /**
     * A plain var, not state: changing it alone does not update the shown duration.
     */
    private var _streamingStartTime: Long? = null
    private var updateStreamingDurationJob: Job? = null

    private val _activeRACDuration = mutableStateOf<String?>(null)
    private val activeRACDuration = _activeRACDuration.hide()

    private val _abortingInDuration = mutableStateOf<String?>(null)
    private val abortingInDuration = _abortingInDuration.hide()

    private val _startStreamResponse = mutableStateOf<Resource<Boolean>>(Resource.Empty)
    private val startStreamResponse = _startStreamResponse.hide()
    private val _stopStreamResponse = mutableStateOf<Resource<Boolean>>(Resource.Empty)
    private val stopStreamResponse = _stopStreamResponse.hide()
    private val _confirmStreamResponse = mutableStateOf<Resource<Boolean>>(Resource.Empty)
    private val confirmStreamResponse = _confirmStreamResponse.hide()

    private val _room = mutableStateOf<Room?>(null)
    private val room = _room.hide()

    /**
     * Starts as NotConnected. Because it is a StateFlow, setting the same state twice does not
     * re-emit.
     */
    private val _liveKitConnectionState = MutableStateFlow<LiveKitState>(LiveKitState.NotConnected)
    private val liveKitConnectionState = _liveKitConnectionState.hide()

    /**
     * flow { } emits nothing and completes, so until this var is reassigned, collecting it yields
     * no participants.
     */
    private var _participantsFlow: Flow<List<Participant>> = flow { }
    /**
     * Same empty placeholder as the participants flow: no metadata until reassigned.
     */
    private var _metadataFlow: Flow<String> = flow { }
    private var _participantList = mutableStateOf<List<Participant>>(emptyList())
    private val participantList = _participantList.hide()
    private var _metadata = mutableStateOf(String)
    private val metadata = _metadata.hide()

    private var requiresApprovalJob: Job? = null
    private var canvasTextTimerJob: Job? = null
    private var canvasMediaTimerJob: Job? = null
    private var roomChangeJob: Job? = null
    private var updateCanvasLayoutJob: Job? = null
    private var updateStreamVisibilityJob: Job? = null
    private var updateParticipantSortOrderJob: Job? = null

    private var _hostPlatforms = mutableStateOf<List<HostPlatformsQuery.HostPlatform>>(emptyList())
    private val hostPlatforms = _hostPlatforms.hide()

    /**
     * Needs an explicit cancel(), like the other CountDownTimer fields.
     */
    private var videoProcessingTimer: CountDownTimer? = null
    private var streamExpiryCheckJob: Job? = null
    private val _showVideoProcessingItem = mutableStateOf(false)
    private val showVideoProcessingItem = _showVideoProcessingItem.hide()

    private val _videoProcessingItemProgress = mutableStateOf(0.0f)
    private val videoProcessingItemProgress = _videoProcessingItemProgress.hide()

    /** Total number of viewers. */
    private val _totalViewersCount = mutableStateOf(0L)
    val totalViewersCount = _totalViewersCount.hide()

    private val _showStreamStartingSheet = MutableStateFlow(false)
    val showStreamStartingSheet = _showStreamStartingSheet.hide()

    private val _streamCountdown = mutableStateOf(0)
    private val streamCountdown = _streamCountdown.hide()
    /**
     * A StateFlow drops a value equal to the one it holds and conflates fast updates, so a slow
     * collector may see only the latest event, not every one.
     */
    private val _lastRoomEvent = MutableStateFlow<RoomEvent?>(null)
    private val lastRoomEvent = _lastRoomEvent.hide()
    /**
     * Needs an explicit cancel(), like the other CountDownTimer fields.
     */
    private var donationsTimer: CountDownTimer? = null
    private val _selectedParticipantsTabType = mutableStateOf(ParticipantsTabsListType.WAITING_ROOM)
    private val selectedParticipantsTabType = _selectedParticipantsTabType.hide()
    private val _rumbleStreamExpired = mutableStateOf(false)
    private val rumbleStreamExpired = _rumbleStreamExpired.hide()
}
