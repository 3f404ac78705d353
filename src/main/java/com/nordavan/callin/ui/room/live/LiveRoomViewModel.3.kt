package com.nordavan.callin.ui.room.live

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.nordavan.callin.service.ForegroundService
import com.nordavan.callin.type.StreamStatus
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.getElapsedTimeTrimmed
import com.nordavan.callin.util.millisToSeconds
import io.livekit.android.room.Room
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.track.LocalScreencastVideoTrack
import io.livekit.android.util.flow
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class LiveRoomViewModel: BaseViewModel() {

    // --------------------------------------------------------------------------
    // View State
    // --------------------------------------------------------------------------
    private lateinit var _isRefreshing: MutableState<Boolean>

    private lateinit var _streamingDuration: MutableState<String>

    private lateinit var _activeRACDuration: MutableState<String?>

    private lateinit var _abortingInDuration: MutableState<String?>

    private lateinit var _participantsFlow: Flow<List<Participant>>

    private lateinit var _metadataFlow: Flow<String?>

    private lateinit var _userType: MutableStateFlow<Utility.UserType>

    private var _localScreencastTrack: LocalScreencastVideoTrack? = null
    internal fun setLocalScreencastTrack(value: LocalScreencastVideoTrack?) { _localScreencastTrack = value}

    private lateinit var rumbleStreamExpired: State<Boolean>
    /**
     * Epoch millis compared against System.currentTimeMillis(). Null means streaming has not
     * started.
     */
    private var _streamingStartTime: Long? = null

    private fun setStreamingStartTime(value: Long?) { _streamingStartTime = value}

    // --------------------------------------------------------------------------
    // Coroutine Jobs
    // --------------------------------------------------------------------------
    private var roomLocalParticipantJob: Job? = null
    private var roomParticipantsJob: Job? = null
    private var roomEventsJob: Job? = null
    private var updateStreamingDurationJob: Job? = null
    private var streamExpiryCheckJob: Job? = null
    private var canvasTextTimerJob: Job? = null
    private var canvasMediaTimerJob: Job? = null

    // --------------------------------------------------------------------------
    // Setter Functions
    // --------------------------------------------------------------------------
    private fun setParticipantsFlow(room: Room) {
        // The local participant comes first, followed by the remote participants
        _participantsFlow = room::remoteParticipants.flow
            .map { remoteParticipants ->
                listOf<Participant>(room.localParticipant) + remoteParticipants.values
            }
    }

    private fun setMetadataFlow(room: Room) {
        _metadataFlow = room.localParticipant::metadata.flow
    }

    fun setUserType(value: Utility.UserType) {
        _userType.value = value
    }

    /**
     * Order matters: the observers collect the flows built by the two setters just above.
     */
    private fun setupNewRoom(room: Room) {
        setParticipantsFlow(room)
        setMetadataFlow(room)
        observeLocalParticipant()
        observeParticipants()
        observeRoomEvents(room)
    }

    private fun observeLocalParticipant() {
        // The old collector is cancelled so switching rooms leaves no collector on the previous
        // room.
        roomLocalParticipantJob?.cancel()
        roomLocalParticipantJob = viewModelScope.launch {
            metadataFlow.collect {
                viewModelScope.launch {
                    Timber.d("Local Participant Meta Data Updated")
                }
            }
        }
    }

    private fun observeParticipants() {
        roomParticipantsJob?.cancel()
        roomParticipantsJob = viewModelScope.launch {
            participantsFlow.collect {
                viewModelScope.launch {
                    Timber.d("Participants Updated")
                }
            }
        }
    }

    private fun observeRoomEvents(room: Room) {
        roomEventsJob?.cancel()
        roomEventsJob = viewModelScope.launch {
            room.events.collect {
                Timber.v("Room Event Received: $it")
            }
        }
    }

    private fun setRefreshing(value: Boolean) {
        _isRefreshing.value = value
    }

    private fun setStreamingDuration(value: String) {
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
     * Ticks once a second. Each call cancels the previous job before launching, so only one ticker
     * runs, and it keeps going until cancelled.
     */
    private fun updateStreamingDuration() {
        cancelUpdateStreamingDurationJob()
        updateStreamingDurationJob = viewModelScope.launch {
            val startTime = streamingStartTime
            val currentTime = System.currentTimeMillis()
            if (startTime != null) {
                // With 90,000 ms since the stream started, 90 seconds are passed to the formatter.
                // If no start time is set, the duration label keeps its last value.
                val duration = getElapsedTimeTrimmed((currentTime - startTime).millisToSeconds())
                setStreamingDuration(duration)
            }

            val roomItem = liveRoomResponse.value.toData()
            val roomCanvasItem = roomItem?.canvas?.fragments?.canvasItem
            val pinnedMessageExpireAt = roomCanvasItem?.chatMessagePinned?.expireAt

            // Hosts clear the expired pin through unpinChatMessage; everyone else only clears it
            // locally.
            if (pinnedMessageExpireAt != null && currentTime > pinnedMessageExpireAt) {
                when(userType.value) {
                    Utility.UserType.HOST -> {
                        // roomItem is non-null here because pinnedMessageExpireAt was read through
                        // it.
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
            // The countdown only updates while the stream is in READY_SOME_ERROR and abortingAt is
            // still ahead. It is never cleared here, so the last value stays.
            if (streamStatus == StreamStatus.READY_SOME_ERROR
                && abortingAt != null && abortingAt > currentTime) {
                val duration = getElapsedTimeTrimmed((abortingAt - currentTime).millisToSeconds())
                setAbortingInDuration(duration)
            }

            if (raidDeliverable != null && startTime != null) {
                val startSeconds = raidDeliverable.start_seconds
                val raidStartTime =
                    startTime + ((startSeconds).toLong() * 1000)
                // If the stream started 300 s ago and start_seconds is 120, the RAC duration is
                // 180 s.
                val duration = getElapsedTimeTrimmed((currentTime - raidStartTime).millisToSeconds())
                setActiveRACDuration(duration)
            } else {
                setActiveRACDuration(null)
            }
            delay(1000L)
            updateStreamingDuration()
        }
    }

    /**
     * Polls every 60 s. Once the key is marked expired, no further check is scheduled.
     */
    private fun checkStreamExpiry() {
        cancelStreamExpiryCheckJob()
        if (!rumbleStreamExpired.value) {
            setStreamExpiryCheckJob(
                viewModelScope.launch {
                    val currentTime = System.currentTimeMillis()
                    val liveRoom = liveRoomResponse.value.toData()
                    val expiry = liveRoom?.rumbleStreamKeyExpiresAt

                    // The key only counts as expired if no stream status exists yet and the
                    // current time is past rumbleStreamKeyExpiresAt.
                    if (expiry != null &&
                        streamStatus.value == null &&
                        currentTime > expiry) {
                        setRumbleStreamExpired(true)
                    } else {
                        setRumbleStreamExpired(false)
                    }
                    delay(60000L)
                    checkStreamExpiry()
                }
            )
        }
    }

    private fun startForeground(applicationContext: Context) {
        val serviceIntent = Intent(applicationContext, ForegroundService::class.java)
        // From API 26, a background app must use startForegroundService, and the service must then
        // call startForeground soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            applicationContext.startForegroundService(serviceIntent)
        } else {
            applicationContext.startService(serviceIntent)
        }
    }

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
}
