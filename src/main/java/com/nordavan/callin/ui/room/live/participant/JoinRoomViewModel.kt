/*
 * Drives joining a room: it resolves an invite slug into a room, creates or fetches a join
 * request, and keeps that request and its room current from a status stream. Each operation writes
 * Loading and then its result into private MutableStateFlows, exposed read-only through hide().
 * Every successful response also refreshes liveRoom. A created request that is not yet approved
 * starts a status subscription; only one subscription job is kept. cleanup cancels it and resets
 * every flow except the navigation flag.
 */
package com.nordavan.callin.ui.room.live.participant

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.JoinRequestItem
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.mutation.content.room.InviteLinkQuery
import com.nordavan.callin.type.JoinRequestInput
import com.nordavan.callin.type.JoinRequestStatus
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.usecases.room.join.JoinRoomUseCases
import com.nordavan.callin.util.hide
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class JoinRoomViewModel @Inject constructor(
    private val joinRoomUseCases: JoinRoomUseCases
): BaseViewModel() {

    /**
     * The single live status collection; replaced by subscribeToJoinRequestStatus and cancelled by
     * cleanup.
     */
    private var joinRequestStatusJob: Job? = null

    val TAG = "JoinRoomViewModel"

    private val _inviteLinkResponse = MutableStateFlow<Resource<InviteLinkQuery.InviteLink>>(Resource.Empty)
    val inviteLinkResponse: StateFlow<Resource<InviteLinkQuery.InviteLink>> = _inviteLinkResponse.hide()

    private val _joinRequestItem = MutableStateFlow<Resource<JoinRequestItem>>(Resource.Empty)
    val joinRequestItem: StateFlow<Resource<JoinRequestItem>> = _joinRequestItem.hide()

    private val _liveRoom = MutableStateFlow<RoomItem?>(null)
    val liveRoom: StateFlow<RoomItem?> = _liveRoom.hide()

    /**
     * A StateFlow keeps its last value, so a true here stays visible to new collectors until
     * navigateOnSlugSuccessDone resets it.
     */
    private val _navigateOnSlugSuccess = MutableStateFlow<Boolean>(false)
    val navigateOnSlugSuccess: StateFlow<Boolean> = _navigateOnSlugSuccess.hide()

    private fun setInviteLinkResponse(inviteLinkResponse: Resource<InviteLinkQuery.InviteLink>) {
        _inviteLinkResponse.value = inviteLinkResponse
    }

    private fun setJoinRequestItem(liveRoomItem: Resource<JoinRequestItem>) {
        _joinRequestItem.value = liveRoomItem
    }

    private fun setLiveRoom(room: RoomItem?) {
        _liveRoom.value = room
    }

    private fun setNavigateOnSlugSuccess(navigateOnSlugSuccess: Boolean) {
        _navigateOnSlugSuccess.value = navigateOnSlugSuccess
    }

    fun navigateOnSlugSuccessDone() {
        setNavigateOnSlugSuccess(false)
    }

    fun clearInviteLinkResponse() {
        setInviteLinkResponse(Resource.Empty)
    }

    fun clearRoom() {
        setLiveRoom(null)
    }

    fun clearJoinRequestStatus() {
        setJoinRequestItem(Resource.Empty)
    }

    fun cancelJoinRequestStatusSubscription() {
        joinRequestStatusJob?.cancel()
    }

    /**
     * Cancelling first stops a late status emission from filling the join request and room again
     * after they are cleared.
     */
    fun cleanup() {
        cancelJoinRequestStatusSubscription()
        clearJoinRequestStatus()
        clearInviteLinkResponse()
        clearRoom()
    }

    /**
     * preferences comes from BaseViewModel; the write runs in a coroutine, so this returns before
     * the token is saved.
     */
    fun saveAuthToken(value: String) {
        viewModelScope.launch {
            preferences.saveAuthToken(value)
        }
    }

    fun inviteLink(slug: String, isEnterSlug: Boolean) {
        viewModelScope.launch {
            inviteLinkSuspended(slug, isEnterSlug)
        }
    }

    /**
     * On success the room and navigation flag are set before the response is published, so
     * observers of inviteLinkResponse already find the room. An error result is stored but leaves
     * the room as it was. With isEnterSlug false, a pending true navigation flag is overwritten
     * with false.
     */
    suspend fun inviteLinkSuspended(slug: String, isEnterSlug: Boolean) {
        setInviteLinkResponse(Resource.Loading())
        val response = joinRoomUseCases.inviteLinkUseCase.invoke(slug)
        if (response is Resource.Success) {
            setLiveRoom(response.data?.room?.fragments?.roomItem)
            setNavigateOnSlugSuccess(isEnterSlug)
        }
        setInviteLinkResponse(response)
    }

    fun createJoinRequest(input: JoinRequestInput) {
        // joinRequest shares this guard, so a request in Loading blocks both a new create and a
        // fetch.
        if (joinRequestItem.value is Resource.Loading)
            return;

        viewModelScope.launch {
            createJoinRequestSuspended(input)
        }
    }

    suspend fun createJoinRequestSuspended(joinRequestInput: JoinRequestInput) {
        setJoinRequestItem(Resource.Loading())
        val response = joinRoomUseCases.createJoinRequestUseCase.invoke(joinRequestInput)
        if (response is Resource.Success) {
            val createJoinRequest = response.data
            createJoinRequest?.fragments?.joinRequestItem?.run {
                // An APPROVED request needs no further updates; any other status is followed
                // through the room's status stream.
                if (status != JoinRequestStatus.APPROVED) {
                    subscribeToJoinRequestStatus(joinRequestInput.roomId)
                }
                setJoinRequestItem(Resource.Success(this))
                setLiveRoom(createJoinRequest.room.fragments.roomItem)
            }
        }
        else if (response is Resource.ErrorUIText) {
            // The error is stored for this screen's state and also passed to the base class's
            // shared error text.
            setJoinRequestItem(Resource.ErrorUIText(response.uiText, response.data))
            setErrorUIText(response.uiText)
        }
    }

    fun joinRequest(joinRequestId: String) {
        if (joinRequestItem.value is Resource.Loading)
            return;

        viewModelScope.launch {
            joinRequestSuspended(joinRequestId)
        }
    }

    suspend fun joinRequestSuspended(joinRequestId: String) {
        setJoinRequestItem(Resource.Loading())
        val response = joinRoomUseCases.joinRequestUseCase.invoke(joinRequestId)
        if (response is Resource.Success) {
            val joinRequest = response.data
            joinRequest?.fragments?.joinRequestItem?.run {
                setJoinRequestItem(Resource.Success(this))
                setLiveRoom(joinRequest.room.fragments.roomItem)
            }
        }
        else if (response is Resource.ErrorUIText) {
            setJoinRequestItem(Resource.ErrorUIText(response.uiText, response.data))
            setErrorUIText(response.uiText)
        }
    }

    /**
     * Cancelling the previous job first keeps at most one collection running, so switching rooms
     * doesn't mix updates from two streams.
     */
    fun subscribeToJoinRequestStatus(roomId: String) {
        cancelJoinRequestStatusSubscription()
        joinRequestStatusJob = viewModelScope.launch {
            joinRoomUseCases.joinRequestStatusUseCase.invoke(roomId).collect { response ->
                response.data?.joinRequestStatus?.let { joinRequestStatus ->
                    Log.d(TAG, "Join Request Status updated")
                    // Each emission that carries a status replaces both the request and the room,
                    // so they stay in step with the server.
                    setJoinRequestItem(Resource.Success(joinRequestStatus.fragments.joinRequestItem))
                    setLiveRoom(joinRequestStatus.room.fragments.roomItem)
                }
            }
        }
    }
}
