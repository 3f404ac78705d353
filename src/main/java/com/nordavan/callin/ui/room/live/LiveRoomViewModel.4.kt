package com.nordavan.callin.ui.room.live

import android.os.CountDownTimer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.CanvasItem
import com.nordavan.callin.fragment.JoinRequestItem
import com.nordavan.callin.fragment.LiveChatEventItem
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.subscription.RoomChangeSubscription
import com.nordavan.callin.type.CanvasLayout
import com.nordavan.callin.type.JoinRequestStatus
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.util.User
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.Utility.RoomSubscriptionType
import com.nordavan.callin.util.isHostOrModerator
import io.livekit.android.events.DisconnectReason
import io.livekit.android.room.participant.Participant
import kotlinx.coroutines.flow.StateFlow
import kotlin.math.ceil

class LiveRoomViewModel : BaseViewModel() {

    private lateinit var _liveRoomResponse: MutableState<Resource<RoomItem>>
    private lateinit var liveRoomResponse: State<Resource<RoomItem>>

    private lateinit var _joinRequests: MutableState<List<JoinRequestItem>>
    private lateinit var joinRequests: State<List<JoinRequestItem>>

    private lateinit var _newJoinRequestReceived: MutableState<Boolean>
    private lateinit var _hideNewJoinRequestBanner: MutableState<Boolean>

    private lateinit var _liveChatEvents: MutableState<List<LiveChatEventItem>>
    private lateinit var liveChatEvents: State<List<LiveChatEventItem>>

    private lateinit var _liveChatPaymentEvents: MutableState<List<LiveChatEventItem>>
    private lateinit var liveChatPaymentEvents: State<List<LiveChatEventItem>>

    private lateinit var _showNewMessageIndicator: MutableState<Boolean>

    private lateinit var _isForceMuted: MutableState<Boolean>
    private lateinit var isForceMuted: State<Boolean>

    private lateinit var _showForceMutedMessage: MutableState<Boolean>

    private lateinit var _startStreamResponse: MutableState<Resource<Boolean>>
    private lateinit var _stopStreamResponse: MutableState<Resource<Boolean>>
    private lateinit var _confirmStreamResponse: MutableState<Resource<Boolean>>

    private lateinit var participantWithScreenSharing: State<Participant?>

    private var streamStartingCountdown: CountDownTimer? = null

    private var donationsTimer: CountDownTimer? = null

    private lateinit var userType: StateFlow<Utility.UserType>

    private lateinit var canvasLayout: State<CanvasLayout>

    // Participants sorted by the participantsSortOrder list
    private lateinit var participantList: State<List<Participant>>
    /**
     * Participant sids in the order the room wants them displayed.
     */
    private lateinit var participantsSortOrder: List<String>

    fun setLiveRoomResponse(value: Resource<RoomItem>) {
        _liveRoomResponse.value = value

        val roomItem = value.toData()
        if (roomItem != null) {
            subscribeIfNotSubscribed(roomItem.id, RoomSubscriptionType.ROOM_CHANGE)
            subscribeIfNotSubscribed(roomItem.id, RoomSubscriptionType.LIVE_CHAT_EVENTS)

            setParticipantSortOrder(roomItem.participantSortOrder)
        } else {
            // Without room data, every room subscription is cancelled and nothing else is updated.
            cancelRoomChangeSubscription()
            cancelJoinRequestCreatedSubscription()
            cancelJoinRequestStatusSubscription()
            cancelLiveChatEventsSubscription()
            cancelStreamEventsSubscription()
            return
        }

        if (isHostOrModerator(userType.value)) {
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
        // A missing stream status triggers an expiry check before the status is applied.
        if (streamItem?.status == null) {
            checkStreamExpiry()
        }
        setStreamStatus(streamItem?.status, streamItem, roomItem.id)

        calculateAndSetTotalViewersCount(roomItem)

        val activeCanvasText = roomItem.canvas.fragments.canvasItem.textActive
        setTextTimer(activeCanvasText)
        val activeCanvasMedia = roomItem.canvas.fragments.canvasItem.mediaImageActive
        val activeCanvasMediaVideo = roomItem.canvas.fragments.canvasItem.mediaVideoActive
        val activeCanvasMediaSound = roomItem.canvas.fragments.canvasItem.mediaSoundActive
        setMediaTimer(activeCanvasMedia, activeCanvasMediaVideo, activeCanvasMediaSound)
    }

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

    fun setJoinRequests(value: List<JoinRequestItem>) {
        // Only PENDING requests are kept. If none remain, the banner is hidden and the new-request
        // flag is cleared.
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
     * Rebuilds the whole room through setLiveRoomResponse, which reruns subscriptions, sorting,
     * timers and join-request handling. Does nothing when no room data is loaded.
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

    internal fun setParticipantSortOrder(value: List<String>, shouldActuallySort: Boolean = true) {
        participantsSortOrder = value
        if (shouldActuallySort) {
            sortParticipants(participantList.value)
        }
    }

    internal fun sortParticipants(allParticipants: List<Participant>): List<String> {
        // Maps each sid to its position in participantsSortOrder. Participants whose sid is not
        // listed get null and sort after all listed ones.
        val order = participantsSortOrder.withIndex().associate { it.value to it.index }
        val newParticipantListOrder = allParticipants.sortedWith(
            compareBy<Participant, Int?>(nullsLast(naturalOrder())) { order[it.sid] }
        )
        // The second sort is stable and puts speakers first, since false sorts before true, so
        // each group keeps the stored order. For example, with order ["b","a"] and participants a,
        // b and c, where only c is speaking: the list becomes c, b, a, but the function returns b,
        // a, c.
        setParticipantList(newParticipantListOrder.sortedWith(
            compareBy<Participant, Boolean?>(nullsLast(naturalOrder())) { !it.isSpeaking }
        ))
        // Layout is computed from the unsorted input list, not the sorted one.
        calculateRenderedCanvasLayout(canvasLayout.value, allParticipants, participantWithScreenSharing.value != null)
        // Returns the stored-order sids without the speaker reordering.
        return newParticipantListOrder.map { it.sid }
    }

    internal fun setForceMuted(value: Boolean) {
        // The message is raised only on a change from not muted to muted, not when muted is set
        // again.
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

    internal fun updateJoinRequests(joinRequestItem: JoinRequestItem) {
        var index = -1
        // With a loaded room, the change goes into the room's join requests and flows through
        // setLiveRoomResponse. Otherwise only the local list is updated. An existing id is
        // replaced in place, and an unknown one is appended.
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

        // Runs after the list update, so the flag ends up true even when setJoinRequests has just
        // cleared it.
        setNewJoinRequestReceived(true)
    }

    internal fun removeFromJoinRequests(joinRequestItem: JoinRequestItem) {
        var index = -1
        // Removing an id that is not present still reapplies the current list.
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

        // Set after the list update, so the banner stays hidden whatever setJoinRequests did.
        setHideNewJoinRequestBanner(true)
    }

    internal fun updateLiveChatEvents(liveChatEventItem: LiveChatEventItem) {
        val newList = liveChatEvents.value.toMutableList()
        newList.add(0, liveChatEventItem)

        setLiveChatEvents(newList)

        val paymentItem = liveChatEventItem.payload.fragments.liveChatEventPaymentItem
        val ytSuperChatItem = liveChatEventItem.payload.fragments.liveChatEventYoutubeSuperChatItem
        // Payment and YouTube Super Chat events also enter a queue. Unlike the chat list, which
        // puts the newest first, the queue appends at the end.
        if (paymentItem != null || ytSuperChatItem != null) {
            val newPaymentsList = liveChatPaymentEvents.value.toMutableList()
            newPaymentsList.add(liveChatEventItem)

            setLiveChatPaymentEvents(newPaymentsList)

            // Starts the timer only when the queue goes from empty to one item. A timer that is
            // already running picks up later items itself.
            if (newPaymentsList.size == 1) {
                startDonationsTimer()
            }
        }

        setShowNewMessageIndicator(true)
    }

    private fun startStreamStartingCountdown(startingInMillis: Long?) {
        streamStartingCountdown?.cancel()
        // Without a start time the countdown runs for 3000 ms. Any running countdown is cancelled
        // first so two timers never write the countdown value together.
        streamStartingCountdown = object: CountDownTimer(startingInMillis ?: 3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up so the display never shows 0 before onFinish. For example, 2500 ms
                // left shows 3, and 999 ms left shows 1.
                setStreamCountdown(ceil((millisUntilFinished.toFloat() / 1000)).toInt())
            }

            override fun onFinish() {
                setStreamCountdown(0)
            }

        }.start()
    }

    private fun startDonationsTimer() {
        donationsTimer?.cancel()
        donationsTimer = object: CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            // Drops the head of the queue every 5 s and restarts while items remain. For example,
            // three payments arriving together are shown one after another and the queue is empty
            // after about 15 s.
            override fun onFinish() {
                val newPaymentsList = getLiveChatPaymentEvents().value.toMutableList()
                newPaymentsList.removeFirstOrNull()
                setLiveChatPaymentEvents(newPaymentsList)

                if (newPaymentsList.isNotEmpty()) {
                    startDonationsTimer()
                }
            }

        }.start()
    }

    private fun updateLiveRoomResponse(roomId: String, roomChange: RoomChangeSubscription.RoomChange) {
        val room = liveRoomResponse.value.toData() ?: return
        // Changes are ignored when no room is loaded or when they belong to another room.
        if (room.id != roomId) return

        // Fields not listed here, such as id, user and join requests, keep their current values.
        // For the canvas, only the canvasItem fragment is replaced.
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
        setLiveRoomResponse(Resource.Success(newRoomItem))

        // Disconnects only after the final room state has been published.
        if (roomChange.deleted) {
            setLiveKitConnectionState(LiveKitState.Disconnected(DisconnectReason.ROOM_DELETED))
        }
    }

}
