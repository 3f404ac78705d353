package com.nordavan.callin.ui.room.live

import androidx.lifecycle.viewModelScope
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.JoinRequestItem
import com.nordavan.callin.type.JoinRequestStatus
import com.nordavan.callin.type.UpdateRoomInput
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.usecases.room.live.RoomUseCases
import com.nordavan.callin.usecases.room.stream.StreamUseCases
import com.nordavan.callin.util.Utility
import kotlinx.coroutines.launch

class LiveRoomViewModel(
    private val roomUseCases: RoomUseCases,
    private val streamUseCases: StreamUseCases,
) : BaseViewModel() {

    /**
     * Runs in viewModelScope and is dropped when the ViewModel is cleared. The suspend variant
     * lets callers await the outcome.
     */
    fun approveJoinRequest(joinRequestItem: JoinRequestItem) {
        viewModelScope.launch { approveJoinRequestSuspended(joinRequestItem) }
    }

    suspend fun approveJoinRequestSuspended(joinRequestItem: JoinRequestItem) {
        val data = roomUseCases.approveParticipantUseCase(joinRequestItem.id)

        if (data is Resource.Success) {
            // The item is removed only when the returned status is APPROVED, so a success with any
            // other status leaves it in the list.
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

    suspend fun rejectJoinRequestSuspended(joinRequestItem: JoinRequestItem) {
        val data = roomUseCases.rejectParticipantUseCase(joinRequestItem.id)

        if (data is Resource.Success) {
            // The item is removed only when the returned status is REJECTED.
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

    suspend fun startStreamSuspended(roomId: String, input: UpdateRoomInput?) {
        setStartStreamResponse(Resource.Loading())

        // The room is only updated before starting when there is something to change
        if (input != null) {
            val updatedRoom = updateRoomSuspended(roomId, input)
            if (updatedRoom == null) {
                // A failed room update ends with Empty rather than an error and skips starting the
                // stream.
                setStartStreamResponse(Resource.Empty)
                return
            }
        }

        // Any result other than Success or ErrorUIText leaves the start response at Loading.
        when(val response = streamUseCases.startStreamUseCase(roomId)) {
            is Resource.Success -> {
                setShowStreamStartingSheet(true)
                setStartStreamResponse(Resource.Success(data = true))

                // Stream events are subscribed only after a successful start.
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

    suspend fun stopStreamSuspended(roomId: String) {
        setStopStreamResponse(Resource.Loading())
        // The stop result is passed on as returned, errors included.
        setStopStreamResponse(streamUseCases.stopStreamUseCase(roomId))
    }

    fun confirmStream(roomId: String) {
        viewModelScope.launch { confirmStreamSuspended(roomId) }
    }

}
