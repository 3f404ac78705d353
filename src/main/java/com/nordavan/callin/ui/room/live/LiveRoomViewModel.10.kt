package com.nordavan.callin.ui.room.live

import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.usecases.room.chats.ChatUseCases
import com.nordavan.callin.usecases.room.join.JoinRoomUseCases
import com.nordavan.callin.usecases.room.live.RoomUseCases
import com.nordavan.callin.util.Utility.RoomSubscriptionType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LiveRoomViewModel(
    private val roomUseCases: RoomUseCases,
    private val chatUseCases: ChatUseCases,
    private val joinRoomUseCases: JoinRoomUseCases,
) : BaseViewModel() {

    /**
     * Each job holds one subscription's collection. Null or finished means that subscription is
     * not running.
     */
    private var joinRequestCreatedJob: Job? = null
    private var joinRequestStatusJob: Job? = null
    private var liveChatEventsJob: Job? = null
    private var roomChangeJob: Job? = null
    private var streamEventsJob: Job? = null

    fun loadData(isPullToRefresh: Boolean) {
        refreshing = isPullToRefresh
        val roomId = liveRoomId
        // With no liveRoomId, the first room from the room list is loaded instead.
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

    suspend fun roomsSuspended() {
        val result =
            roomUseCases.roomsUseCase.invoke(FetchPolicy.NetworkFirst)
        // Cleared before the result is checked, so a failed fetch still ends the refreshing state.
        refreshing = false
        // Any non-success result leaves the current liveRoomResponse unchanged.
        if (result is Resource.Success) {
            if (result.data.isNotEmpty()) {
                // Only the first room in the list is shown. For example, three returned rooms show
                // only result.data[0].
                liveRoomResponse = Resource.Success(result.data[0])
            } else {
                // A successful but empty list clears the response instead of keeping a stale room.
                clearLiveRoomResponse()
            }
        }
    }

    private fun room(roomId: String) {
        viewModelScope.launch {
            roomSuspended(roomId)
        }
    }

    suspend fun roomSuspended(roomId: String) {
        val roomItem = getRoom(roomId)
        refreshing = false
        // A null room leaves the previous response in place.
        roomItem?.let {
            liveRoomResponse = Resource.Success(it)
        }
    }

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

    fun subscribeToRoomChange(roomId: String) {
        // Cancelling first keeps at most one room-change collection running, so a direct call
        // restarts the subscription rather than adding a second one.
        cancelRoomChangeSubscription()
        roomChangeJob = viewModelScope.launch {
            roomUseCases.roomChangeUseCase
                .invoke(roomId)
                .collect(roomChangeCollector(this@LiveRoomViewModel, roomId))
        }
    }

    fun subscribeToJoinRequestCreated(roomId: String) {
        cancelJoinRequestCreatedSubscription()
        joinRequestCreatedJob = viewModelScope.launch {
            joinRoomUseCases.joinRequestCreatedUseCase
                .invoke(roomId)
                .collect(joinRequestCreatedCollector(this@LiveRoomViewModel))
        }
    }

    fun subscribeToJoinRequestStatus(roomId: String) {
        cancelJoinRequestStatusSubscription()
        joinRequestStatusJob = viewModelScope.launch {
            joinRoomUseCases.joinRequestStatusUseCase
                .invoke(roomId)
                .collect(joinRequestStatusCollector(this@LiveRoomViewModel))
        }
    }

    fun subscribeToLiveChatEvents(roomId: String) {
        cancelLiveChatEventsSubscription()
        liveChatEventsJob = viewModelScope.launch {
            chatUseCases.chatEventUseCase
                .invoke(roomId)
                .collect(liveChatEventsCollector(this@LiveRoomViewModel))
        }
    }

}
