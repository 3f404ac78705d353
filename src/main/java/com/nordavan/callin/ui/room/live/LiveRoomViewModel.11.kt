package com.nordavan.callin.ui.room.live

import android.content.Context
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.mutation.content.room.UpdateRoomMutation
import com.nordavan.callin.subscription.StreamEventsSubscription
import com.nordavan.callin.type.CanvasLayout
import com.nordavan.callin.type.StreamStatus
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.type.UpdateRoomInput
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.usecases.room.create.CreateRoomUseCases
import com.nordavan.callin.usecases.room.live.RoomUseCases
import com.nordavan.callin.usecases.room.stream.StreamUseCases
import com.nordavan.callin.util.Utility
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LiveRoomViewModel(
    private val roomUseCases: RoomUseCases,
    private val createRoomUseCases: CreateRoomUseCases,
    private val streamUseCases: StreamUseCases
) : BaseViewModel() {

    private var requiresApprovalJob: Job? = null
    private var streamEventsJob: Job? = null
    private var updateCanvasLayoutJob: Job? = null
    private var updateStreamVisibilityJob: Job? = null
    private val streamStatus: State<StreamStatus>
    private val deleteRoomResponse: StateFlow<Resource<Boolean>>

    fun subscribeToStreamEvents(roomId: String) {
        // Only one stream-event collector runs at a time, so calling this for another room stops
        // updates from the previous one.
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

    fun updateCanvasInRoom(roomId: String, canvasLayout: CanvasLayout) {
        // Each field has its own job, so a newer call cancels only a pending update of the same
        // field and leaves the others running.
        updateCanvasLayoutJob?.cancel()
        updateCanvasLayoutJob = viewModelScope.launch {
            // Only this field is present; the other inputs stay Optional.Absent and are left out
            // of the mutation.
            val updateRoomInput = UpdateRoomInput(
                canvasLayout = Optional.presentIfNotNull(canvasLayout)
            )
            updateRoomSuspended(roomId, updateRoomInput)
        }
    }

    fun updateRequiresApproval(roomId: String, requiresApproval: Boolean) {
        requiresApprovalJob?.cancel()
        requiresApprovalJob = viewModelScope.launch {
            val updateRoomInput = UpdateRoomInput(
                requiresApproval = Optional.presentIfNotNull(requiresApproval)
            )
            updateRoomSuspended(roomId, updateRoomInput)
        }
    }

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
     * Returns the updated room on success and null otherwise; only ErrorUIText is shown to the
     * user.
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
            setStopStreamResponse(Resource.Loading())
            val useCaseResponse = streamUseCases.stopStreamUseCase.invoke(roomId)
            setStopStreamResponse(useCaseResponse)
            // Only ErrorUIText stops the room from being deleted; any other result carries on to
            // the delete.
            if (useCaseResponse is Resource.ErrorUIText) return
        }

        // A delete that is already loading returns here, so a repeated call neither disconnects
        // nor deletes again.
        if (deleteRoomResponse.value is Resource.Loading) return
        // The LiveKit room is left before the delete request, even if that request then fails.
        disconnectLiveKitRoom(applicationContext, clearLiveRoom = false)

        setDeleteRoomResponse(Resource.Loading())
        val deleteResponse = roomUseCases.deleteRoomUseCase.invoke(roomId)

        if (deleteResponse is Resource.Success) {
            // Local state is reset only on success, and the stream is not stopped again here.
            resetRoomState(applicationContext, stopStream = false)
            setParticipantList(listOf())
            setUserType(Utility.UserType.PARTICIPANT)
        }
        // Published after the reset, so observers of the result see the cleared state.
        setDeleteRoomResponse(deleteResponse)
    }
}
