package com.nordavan.callin.ui.room.live

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.mutation.content.room.UpdateRoomMutation
import com.nordavan.callin.type.CanvasLayout
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.ui.room.elements.media.MediaTabsListType
import io.livekit.android.LiveKit
import io.livekit.android.RoomOptions
import io.livekit.android.events.DisconnectReason
import io.livekit.android.room.Room
import io.livekit.android.room.participant.Participant
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds the LiveKit room, its participants and the live room data as Compose state, so screens
 * read them and change them only through this class.
 */
class LiveRoomViewModel : BaseViewModel() {

    var streamEventsJob: Job? = null
        private set

    private val _liveRoomResponse = mutableStateOf<Resource<RoomItem>>(Resource.Empty)
    val liveRoomResponse: State<Resource<RoomItem>> = _liveRoomResponse

    val canvasLayout: State<CanvasLayout>

    private val _micEnabled = mutableStateOf(false)

    private val _cameraEnabled = mutableStateOf(false)

    private val _screenShareEnabled = mutableStateOf(false)

    private var _wasCameraOnBeforeBackground = false

    private val _selectedTabType: MutableState<MediaTabsListType>

    private val _participantWithScreenSharing = mutableStateOf<Participant?>(null)
    val participantWithScreenSharing: State<Participant?> = _participantWithScreenSharing

    private val _callerParticipant = mutableStateOf<Participant?>(null)

    private val _room = mutableStateOf<Room?>(null)
    val room: State<Room?> = _room

    val participantList: State<List<Participant>>



    /**
     * Overwrites only the listed fields with the mutation result. Every other field of the loaded
     * room is kept as it was.
     */
    fun updateLiveRoomResponse(room: UpdateRoomMutation.UpdateRoom) {
        val currentRoom = liveRoomResponse.value.toData()
        val newPlatformList = room.platforms.map {
            RoomItem.Platform(
                "PlatformStream",
                RoomItem.Platform.Fragments(it.fragments.platformStreamItem)
            )
        }
        // If no room data is loaded yet, the update is dropped rather than creating a partial
        // room.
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
     * This changes only the LiveKit microphone; `_micEnabled` is left for `setMicEnabled`. It does
     * nothing when no room is set.
     */
    fun toggleMic(enabled: Boolean) {
        viewModelScope.launch {
            _room.value?.localParticipant?.setMicrophoneEnabled(enabled)
        }
    }

    fun toggleCamera(enabled: Boolean) {
        viewModelScope.launch {
            // The sort runs only after the suspending camera change returns, so it sees the new
            // camera state.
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

    fun setParticipantWithScreenSharing(participant: Participant?) {
        if (participant == null){
            _participantWithScreenSharing.value = null
            calculateRenderedCanvasLayout(canvasLayout.value, participantList.value, false)
        }else {
            // If the same identity is already sharing, nothing changes, which avoids recalculating
            // the layout again.
            if (participantWithScreenSharing.value?.identity != participant.identity) {
                _participantWithScreenSharing.value = participant
                calculateRenderedCanvasLayout(canvasLayout.value, participantList.value, true)
            }
        }
    }

    fun setCallerParticipant(participant: Participant?) {
        _callerParticipant.value = participant
    }

    fun checkAndClearParticipantWithScreenSharing(participant: Participant?) {
        val participantCheckIdentity = participant?.identity
        val stateParticipant = participantWithScreenSharing.value?.identity
        // A null participant also matches when nobody is sharing, and this still triggers a layout
        // recalculation.
        if (participantCheckIdentity == stateParticipant) {
            setParticipantWithScreenSharing(null)
        }

    }


    fun startScreenCapture(
        mediaProjectionPermissionResultData: Intent,
    ) {
        // Without a room there is no local participant, so capture is never started.
        val localParticipant = _room.value?.localParticipant ?: return
        viewModelScope.launch {
            startScreenCaptureJob(
                localParticipant,
                mediaProjectionPermissionResultData,
                this@LiveRoomViewModel,
            )
        }
    }

    fun stopScreenCapture() {
        viewModelScope.launch {
            // The track is stopped before it is unpublished. The screen-share flag then follows
            // the track's enabled state.
            getLocalScreencastTrack()?.let { track ->
                track.stop()
                _room.value?.localParticipant?.unpublishTrack(track)
                setScreenShareEnabled(track.enabled)
            }
        }
    }

    fun updateParticipantsIndex(fromIndex: Int, toIndex: Int) {
        val participants = participantList.value.toMutableList()
        // The move happens only when both indices are below the size. Out-of-range indices skip
        // the move but still save the current order.
        if (fromIndex < participants.size && toIndex < participants.size) {
            val fromParticipant = participants[fromIndex]
            val toParticipant = participants[toIndex]
            if (fromParticipant.isCameraEnabled && toParticipant.isCameraEnabled) {
                // For example, [A,B,C] with from 0 and to 2 becomes [B,C] after removeAt, then
                // [B,C,A].
                participants.add(toIndex, participants.removeAt(fromIndex))
            } else {
                // If either participant has the camera off, the method returns before saving any
                // order.
                return
            }
        }

        val sids = participants.map { it.sid }
        // The server is updated only when a live room id is known. The local sort order is always
        // set.
        getLiveRoomId()?.let { roomId ->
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

    fun connectLiveKit(
        applicationContext: Context,
        roomId: String? = null,
    ) {
        // The list is cleared first so participants of a previous room are not shown with the new
        // one.
        setParticipantList(emptyList())

        val roomOption = RoomOptions(
            adaptiveStream = true,
            dynacast = true
        )

        val room = LiveKit.create(
            appContext = applicationContext,
            options = roomOption
        )

        // The room is stored and set up before connecting, so events during the connection reach
        // this view model.
        setRoom(room)
        setupNewRoom(room)

        viewModelScope.launch {
            setLiveKitConnectionState(LiveKitState.Connecting)
            try {
                // With no roomId, the credentials come from the room data already loaded.
                // Otherwise the room is fetched.
                val access = if (roomId == null) {
                    _liveRoomResponse.value.toData()
                } else {
                    getRoom(roomId)
                }?.access

                val livekitToken = access?.livekitToken
                val livekitUrl = access?.livekitUrl
                // The foreground service starts before the credentials are checked, so it also
                // runs when the connection fails.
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
                // Any error from fetching or connecting ends in the same failed state.
                setLiveKitConnectionState(LiveKitState.FailedToConnect)
            }
        }
    }

    fun disconnectLiveKitRoom(applicationContext: Context, clearLiveRoom: Boolean = true) {
        // The disconnect is marked as client-initiated when the room state is reset.
        _room.value?.disconnect()
        resetRoomState(
            applicationContext = applicationContext,
            clearLiveRoom = clearLiveRoom,
            false,
            disconnectState = LiveKitState.Disconnected(DisconnectReason.CLIENT_INITIATED),
        )
    }

    private var liveChatEventsJob: Job? = null
    private var roomChangeJob: Job? = null
    private var joinRequestCreatedJob: Job? = null
    private var joinRequestStatusJob: Job? = null

    /**
     * These calls cancel the job but keep the reference. A null job is ignored.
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
}
