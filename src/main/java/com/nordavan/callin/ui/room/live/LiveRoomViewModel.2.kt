package com.nordavan.callin.ui.room.live

import android.os.CountDownTimer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import com.apollographql.apollo3.api.Optional
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.CanvasItem
import com.nordavan.callin.fragment.JoinRequestItem
import com.nordavan.callin.fragment.LiveChatEventItem
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.query.content.room.HostPlatformsQuery
import com.nordavan.callin.type.CanvasLayout
import com.nordavan.callin.type.StreamStatus
import com.nordavan.callin.type.UpdateRoomInput
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.ui.room.elements.media.MediaTabsListType
import com.nordavan.callin.ui.room.live.participants.ParticipantsTabsListType
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.isLocals
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.Room
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.track.LocalScreencastVideoTrack
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.math.abs

class LiveRoomViewModel : BaseViewModel() {

    private var _wasCameraOnBeforeBackground = false
    val wasCameraOnBeforeBackground: Boolean
        get() = _wasCameraOnBeforeBackground

    private var _streamingStartTime: Long? = null
    private val streamingStartTime: Long?
        get() = _streamingStartTime

    private var _localScreencastTrack: LocalScreencastVideoTrack? = null
    private val localScreencastTrack: LocalScreencastVideoTrack?
        get() = _localScreencastTrack

    private var _selectedLayoutMissingMessageShown: Boolean = false
    private val selectedLayoutMissingMessageShown: Boolean
        get() = _selectedLayoutMissingMessageShown

    val userType: StateFlow<Utility.UserType>

    val liveRoomResponse: State<Resource<RoomItem>>

    val joinRequests: State<List<JoinRequestItem>>

    val liveChatEvents: State<List<LiveChatEventItem>>

    val liveChatPaymentEvents: State<List<LiveChatEventItem>>

    val showNewMessageIndicator: State<Boolean>

    val isForceMuted: State<Boolean>

    val showForceMutedMessage: State<Boolean>

    val micEnabled: State<Boolean>

    val cameraEnabled: State<Boolean>

    val screenShareEnabled: State<Boolean>

    val selectedTabType: State<MediaTabsListType>

    val participantWithScreenSharing: State<Participant?>

    val callerParticipant: State<Participant?>

    val deleteRoomResponse: StateFlow<Resource<Boolean>>

    val isRefreshing: State<Boolean>

    val streamingDuration: State<String>

    val activeRACDuration: State<String?>

    val abortingInDuration: State<String?>

    val startStreamResponse: State<Resource<Boolean>>

    val stopStreamResponse: State<Resource<Boolean>>

    val confirmStreamResponse: State<Resource<Boolean>>

    val room: State<Room>

    val liveKitConnectionState: StateFlow<LiveKitState>

    private var _participantsFlow: Flow<List<Participant>>
    val participantsFlow: Flow<List<Participant>>
        get() = _participantsFlow

    private var _metadataFlow: Flow<String?>
    val metadataFlow: Flow<String?>
        get() = _metadataFlow

    private var _participantList: MutableState<List<Participant>> = mutableStateOf(emptyList())
    val participantList: State<List<Participant>> = _participantList

    val metadata: State<String.Companion>

    private var _hostPlatforms: MutableState<List<HostPlatformsQuery.HostPlatform>> = mutableStateOf(
        emptyList()
    )
    val hostPlatforms: State<List<HostPlatformsQuery.HostPlatform>> = _hostPlatforms

    private val _showVideoProcessingItem = mutableStateOf(false)
    val showVideoProcessingItem: State<Boolean> = _showVideoProcessingItem

    private val _videoProcessingItemProgress: MutableState<Float> = mutableFloatStateOf(0f)
    val videoProcessingItemProgress: State<Float> = _videoProcessingItemProgress

    private var videoProcessingTimer: CountDownTimer? = null

    private var updateParticipantSortOrderJob: Job? = null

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
     * Only one countdown runs at a time. Progress climbs from 0 toward 1 over 60 s, updating once
     * per second. For example, 45000 ms left gives (60000 - 45000) / 60000 = 0.25.
     */
    private fun startVideoProcessingTimer() {
        // Cancel first so an older timer cannot keep writing progress, or fire its onFinish and
        // hide the item while the new countdown is still running.
        videoProcessingTimer?.cancel()
        setShowVideoProcessingItem(true)
        // reset progress
        setVideoProcessingItemProgress(0f)
        val totalMillis = 60000L
        videoProcessingTimer = object : CountDownTimer(totalMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                setVideoProcessingItemProgress((totalMillis - millisUntilFinished).toFloat() / totalMillis)
            }

            // Hides the item without setting progress to 1, so the last value shown is whatever
            // the final tick set.
            override fun onFinish() {
                setShowVideoProcessingItem(false)
            }
        }.start()
    }

    private fun calculateAndSetTotalViewersCount(room: RoomItem) {
        // Locals-only rooms count viewers of Locals platforms only
        val platformStreams = if (room.localsOnly) {
            room.platforms.map { it.fragments.platformStreamItem }.filter { it.isLocals }
        } else {
            room.platforms.map { it.fragments.platformStreamItem }
        }
        val totalCount = platformStreams.map { it.viewerCount }.sum()
        setTotalViewersCount(totalCount.toLong())
    }

    private val _totalViewersCount: MutableState<Long> = mutableLongStateOf(0)
    val totalViewersCount: State<Long> = _totalViewersCount
    private fun setTotalViewersCount(value: Long) {
        _totalViewersCount.value = value
    }

    val streamStatus: State<StreamStatus?>

    val newJoinRequestReceived: State<Boolean>

    val hideNewJoinRequestBanner: State<Boolean>

    val canvasLayout: State<CanvasLayout>

    val renderedCanvasLayout: State<CanvasLayout?>

    val showSelectedLayoutMissingMessage: State<Boolean>

    val showStreamStartingSheet: StateFlow<Boolean>

    private val _streamCountdown: MutableState<Int> = mutableIntStateOf(0)
    val streamCountdown: State<Int> = _streamCountdown

    private val _lastRoomEvent = MutableStateFlow<RoomEvent?>(null)
    val lastRoomEvent: StateFlow<RoomEvent?> = _lastRoomEvent.asStateFlow()

    private val _selectedParticipantsTabType =
        mutableStateOf(ParticipantsTabsListType.LIVE_PARTICIPANTS)
    val selectedParticipantsTabType: State<ParticipantsTabsListType> = _selectedParticipantsTabType

    /**
     * Indicates whether the current Rumble stream has expired or not
     */
    private val _rumbleStreamExpired = mutableStateOf(false)
    val rumbleStreamExpired: State<Boolean> = _rumbleStreamExpired

    // Canvas text check timer
    private val canvasTextTimerMap: State<Map<String, Long>>
    private val canvasMediaTimerMap: State<Map<String, Long>>
    private val dataSourceFactory: DataSource.Factory
    private val exoPlayer: ExoPlayer

    private fun setTextTimer(activeCanvasText: List<CanvasItem.TextActive>) {
        // Starts from the current map, so this pass only adds or overwrites entries. Expired or
        // untimed items keep any value they already had.
        val timerMap = canvasTextTimerMap.value.toMutableMap()
        val currentTimeMillis = System.currentTimeMillis()
        for (active in activeCanvasText) {
            val textItem = active.fragments.roomCanvasTextItem
            val attachedAt = textItem.attachedAt
            val durationSec = textItem.text.fragments.canvasTextItem.durationSec
            if (durationSec != null && attachedAt != null) {
                val durationMillis = (durationSec * 1000).toLong()
                // Remaining time is measured from when the item was attached. For example,
                // attachedAt = now - 10000 with durationSec = 30 leaves 20000 ms, stored as 20.
                // Integer division truncates, so 1999 ms becomes 1.
                val remainingMillis = attachedAt + durationMillis - currentTimeMillis
                // Items already past their duration get no entry.
                if (remainingMillis > 0L) {
                    // remaining time in seconds
                    timerMap[textItem.id] = remainingMillis / 1000
                }
            }
        }
        setCanvasTextTimerMap(timerMap)
        // The timer map is stored before updateCanvasTextTimer runs, so that call sees this pass's
        // entries.
        updateCanvasTextTimer()
    }

    private fun setMediaTimer(
        activeCanvasMedia: List<CanvasItem.MediaImageActive>,
        activeCanvasMediaVideo: CanvasItem.MediaVideoActive?,
        activeCanvasMediaSound: CanvasItem.MediaSoundActive?,
    ) {
        // Starts from the current map, so this pass only adds or overwrites entries. Expired or
        // untimed items keep any value they already had.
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
        // With no video or sound attached, the player is emptied so nothing keeps playing.
        if (activeCanvasMediaVideo == null && activeCanvasMediaSound == null) {
            exoPlayer.clearMediaItems()
        }
        if (activeCanvasMediaVideo != null) {
            val videoItem = activeCanvasMediaVideo.fragments.roomCanvasMediaVideoItem
            val shouldLoop = videoItem.media.fragments.canvasMediaVideoItem.shouldLoop
            val mediaUrl = videoItem.media.fragments.canvasMediaVideoItem.mediaUrl
            val currentUrl = exoPlayer.currentMediaItem?.localConfiguration?.uri?.toString()
            // Compares against the loaded URI so a repeated update for the same item does not
            // reload the media and restart playback.
            if (mediaUrl != currentUrl) {
                setMedia(dataSourceFactory, mediaUrl)
            }
            // Looping items get no seek and no timer entry. Only non-looping items with both
            // durationSec and attachedAt are tracked.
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
                        exoPlayer.seekTo(durationMillis - remainingMillis)
                    }
                    if (remainingMillis > 0L) {
                        timerMap[videoItem.id] = remainingMillis / 1000
                    }
                }
            }
        }
        // Video and sound share one player. When both are active, this block runs last, so its
        // media item and repeat mode are the ones left in place.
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
        setCanvasMediaTimerMap(timerMap)
        // The timer map is stored before updateCanvasMediaTimer runs, so that call sees this
        // pass's entries.
        updateCanvasMediaTimer()
    }

    private fun setStreamCountdown(value: Int) {
        _streamCountdown.value = value
    }

    internal fun setLastRoomEvent(value: RoomEvent?) {
        _lastRoomEvent.value = value
    }

    private fun setRumbleStreamExpired(value: Boolean) {
        _rumbleStreamExpired.value = value

        // Once the stream has expired, the periodic expiry check is stopped. Setting false does
        // not restart it.
        if (value) {
            cancelStreamExpiryCheckJob()
        }
    }

    fun setSelectedParticipantsTabType(value: ParticipantsTabsListType) {
        _selectedParticipantsTabType.value = value
    }

    internal fun updateParticipantSortOrder(roomId: String, sortOrder: List<String>) {
        // Only the most recent order is kept. A request still in flight for an earlier order is
        // cancelled, so rapid reorders end with the last one sent.
        updateParticipantSortOrderJob?.cancel()

        updateParticipantSortOrderJob = viewModelScope.launch {
            updateRoomSuspended(
                roomId = roomId,
                input = UpdateRoomInput(sortOrder = Optional.presentIfNotNull(sortOrder)),
            )
        }
    }
}
