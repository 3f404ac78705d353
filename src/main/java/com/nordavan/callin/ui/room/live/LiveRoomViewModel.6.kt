package com.nordavan.callin.ui.room.live

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.CanvasItem
import com.nordavan.callin.fragment.RoomCanvasThemeItem
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.fragment.StreamItem
import com.nordavan.callin.type.CanvasLayout
import com.nordavan.callin.type.StreamStatus
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.getElapsedTimeTrimmed
import com.nordavan.callin.util.isHostOrModerator
import com.nordavan.callin.util.millisToSeconds
import io.livekit.android.room.Room
import io.livekit.android.room.participant.Participant
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LiveRoomViewModel : BaseViewModel() {

    private val _streamStatus = mutableStateOf<StreamStatus?>(null)
    val streamStatus: State<StreamStatus?> = _streamStatus

    val userType: StateFlow<Utility.UserType> = _userType

    // Joined room data
    val liveRoomResponse: State<Resource<RoomItem>> = _liveRoomResponse

    val room: State<Room?> = _room

    val participantList: State<List<Participant>> = _participantList

    val participantWithScreenSharing: State<Participant?> = _participantWithScreenSharing

    private val _canvasLayout = mutableStateOf<CanvasLayout?>(null)

    private var _showSelectedLayoutMissingMessage: MutableState<Boolean> = mutableStateOf(false)

    private val _showStreamStartingSheet = MutableStateFlow(false)
    val showStreamStartingSheet: StateFlow<Boolean> = _showStreamStartingSheet

    private var canvasMediaTimerJob: Job? = null

    // Counts the canvas media timers down once per second and removes media whose time is up
    private fun updateCanvasMediaTimer() {
        // Only one timer job runs at a time. Each tick ends by calling this again, so a new job
        // replaces the finished one.
        cancelCanvasMediaTimerJob()
        canvasMediaTimerJob = viewModelScope.launch {
            // Works on a copy so observers see a single map update per tick at the end.
            val newMap = canvasMediaTimerMap.value.toMutableMap()
            newMap.iterator().apply {
                while (hasNext()) {
                    val entry = next()
                    // A timer counts down to zero first and is removed on the following tick. For
                    // example, a value of 3 becomes 2, 1 and then 0, and the entry is removed on
                    // the fourth tick.
                    if (entry.value > 0) {
                        entry.setValue(entry.value - 1)
                    } else {
                        // Remove item from its list
                        val room = liveRoomResponse.value.toData()
                        // Hosts remove expired media through the room by its id. Other users only
                        // clear their local state.
                        when (userType.value) {
                            Utility.UserType.HOST -> {
                                val imageItem =
                                    room?.canvas?.fragments?.canvasItem?.mediaImageActive?.find { it.fragments.roomCanvasMediaImageItem.id == entry.key }?.fragments?.roomCanvasMediaImageItem
                                // Removal through the room needs both loaded room data and an
                                // active image with the expired key. Otherwise only the local
                                // image list is updated.
                                if (room != null && imageItem != null) {
                                    removeCanvasMediaImageFromRoom(room.id, imageItem)
                                } else {
                                    removeFromCanvasMediaImageActive(entry.key)
                                }

                                val videoItem =
                                    room?.canvas?.fragments?.canvasItem?.mediaVideoActive?.fragments?.roomCanvasMediaVideoItem
                                if (room != null && videoItem != null && videoItem.id == entry.key) {
                                    removeCanvasMediaVideoActive(room.id, videoItem)
                                } else {
                                    setCanvasMediaVideoActive(null)
                                }

                                val soundItem =
                                    room?.canvas?.fragments?.canvasItem?.mediaSoundActive?.fragments?.roomCanvasMediaSoundItem
                                if (room != null && soundItem != null && soundItem.id == entry.key) {
                                    removeCanvasMediaSoundActive(room.id, soundItem)
                                } else {
                                    setCanvasMediaSoundActive(null)
                                }
                            }
                            else -> {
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
                        // Removes the entry through the iterator, so the loop does not fail on a
                        // concurrent modification.
                        remove()
                    }
                }
            }

            setCanvasMediaTimerMap(newMap)

            // Cancelling an empty timer makes the delay below throw, so the chain of ticks stops
            // here.
            if (newMap.isEmpty()) cancel()
            delay(1000L)

            updateCanvasMediaTimer()
        }
    }

    fun resetRoomState(
        applicationContext: Context,
        clearLiveRoom: Boolean = true,
        resetStreamStatus: Boolean = true,
        releaseRoom: Boolean = true,
        liveKitState: LiveKitState = LiveKitState.NotConnected
    ) {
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
        // The room is released and the foreground state is ended only when releaseRoom is true.
        // Otherwise the LiveKit room is kept for reuse.
        if (releaseRoom) {
            room.value?.release()
            endForeground(applicationContext)
        }
        if (clearLiveRoom) {
            clearLiveRoomResponse()
        }
        if (resetStreamStatus) {
            setStreamStatus(null)
        }
        // Runs last, so the connection state reflects the reset. It defaults to NotConnected.
        setLiveKitConnectionState(liveKitState)
    }

    /**
     * Null until the room data has loaded successfully.
     */
    val liveRoomId: String?
        get() = liveRoomResponse.value.toData()?.id

    // Only hosts and moderators see the message, and it is shown at most once
    fun setShowSelectedLayoutMissingMessage(value: Boolean) {
        if (isHostOrModerator(userType.value)) {
            // Hiding the message is always allowed. Only showing it again is blocked.
            if (value && getSelectedLayoutMissingMessageShown()) {
                return
            }
            _showSelectedLayoutMissingMessage.value = value
            if (value) {
                setSelectedLayoutMissingMessageShown()
            }
        }
    }

    fun setCanvasLayout(value: CanvasLayout) {
        _canvasLayout.value = value
        // The rendered layout also depends on the participants and on whether someone is screen
        // sharing, so it is recomputed on every change.
        calculateRenderedCanvasLayout(
            value,
            participantList.value,
            participantWithScreenSharing.value != null
        )
    }

    fun setStreamStatus(status: StreamStatus?, streamItem: StreamItem? = null, roomId: String? = null) {
        when (status) {
            StreamStatus.STARTING, StreamStatus.PENDING -> {
                if (!showStreamStartingSheet.value) {
                    setShowStreamStartingSheet(true)
                }
            }
            StreamStatus.READY_ERROR -> {
                // The sheet is not reopened when the previous status was ERROR.
                if (streamStatus.value != StreamStatus.ERROR && !showStreamStartingSheet.value) {
                    setShowStreamStartingSheet(true)
                }
            }
            else -> {
                // A countdown starts only when leaving the starting sheet, so repeated ready or
                // live updates do not restart it.
                if (showStreamStartingSheet.value) {
                    setShowStreamStartingSheet(false)
                    val startingAt = streamItem?.startingAt
                    // startingIn is in seconds. For example, 30 becomes 30000 ms.
                    val startingInMillis = streamItem?.startingIn?.let { it.toLong() * 1000 }
                    val currentTimeMillis = System.currentTimeMillis()
                    // Count down to whichever comes first: the scheduled start or the remaining delay
                    if (status == StreamStatus.READY_NO_ERROR || status == StreamStatus.LIVE) {
                        if (startingAt != null && startingAt > currentTimeMillis) {
                            if (startingInMillis != null) {
                                // For example, if startingAt is 10000 ms away and startingIn is 30
                                // s, the countdown runs for 10000 ms.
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
        // The side effects below run only when the status changes. Repeating the same status does
        // not resubscribe or reset any timers.
        if (streamStatus.value != status) {
            _streamStatus.value = status
            when (status) {
                null -> {
                    setStreamingDuration(null)
                    checkStreamExpiry()
                }
                StreamStatus.STARTING,
                StreamStatus.PENDING,
                StreamStatus.READY_ERROR,
                StreamStatus.READY_NO_ERROR,
                StreamStatus.LIVE -> {
                    // startedAt may be null before the stream has begun.
                    setStreamingStartTime(streamItem?.startedAt)
                    if (roomId != null) {
                        subscribeIfNotSubscribed(roomId, Utility.RoomSubscriptionType.STREAM_EVENTS)
                    }
                    updateStreamingDuration()
                    cancelStreamExpiryCheckJob()
                }
                StreamStatus.ENDED -> {
                    val startedAt = streamItem?.startedAt
                    val endedAt = streamItem?.endedAt
                    if (startedAt != null && endedAt != null) {
                        // Both timestamps are in milliseconds. For example, 90000 ms becomes 90
                        // seconds before trimming.
                        setStreamingDuration(getElapsedTimeTrimmed(millisToSeconds(endedAt - startedAt)))
                    }
                    cancelUpdateStreamingDurationJob()
                    // An ended stream no longer needs its event or chat subscriptions, nor the
                    // expiry check.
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
            // Saved and unsaved themes are kept in separate lists of the canvas.
            if (roomCanvasThemeItem.theme.fragments.canvasThemeItem.isSaved) {
                val list = room.canvas.fragments.canvasItem.themeSaved.toMutableList()
                val saved = CanvasItem.ThemeSaved(
                    "RoomCanvasTheme",
                    CanvasItem.ThemeSaved.Fragments(roomCanvasThemeItem)
                )
                // The index must be below the list size. An index equal to the size, or no index,
                // appends the theme and re-sorts the list.
                if (index != null && list.size > index) {
                    list.add(index, saved)
                } else {
                    list.add(saved)
                    // Newest themes come first.
                    list.sortByDescending { it.fragments.roomCanvasThemeItem.createdAt }
                }
                // The room data is immutable, so each level is copied and the whole response is
                // republished as a new Success.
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
                    list.sortByDescending { it.fragments.roomCanvasThemeItem.createdAt }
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
}
