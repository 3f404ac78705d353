package com.nordavan.callin.ui.room.live

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.subscription.StreamEventsSubscription
import com.nordavan.callin.type.CanvasLayout
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.util.Utility
import io.livekit.android.room.Room
import io.livekit.android.room.participant.Participant
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LiveRoomViewModel : BaseViewModel() {

    private val _canvasTextTimerMap: MutableState<Map<String, Long>> = mutableStateOf(mapOf())
    private val _canvasMediaTimerMap: MutableState<Map<String, Long>> = mutableStateOf(mapOf())
    private var _renderedCanvasLayout: MutableState<CanvasLayout> = mutableStateOf(CanvasLayout.EMPTY)
    private var _selectedLayoutMissingMessageShown = false
    private val _deleteRoomResponse = MutableStateFlow<Resource<Boolean>>(Resource.Unspecified())
    private val _room: MutableState<Room?> = mutableStateOf(null)
    private val _liveKitConnectionState = MutableStateFlow<LiveKitState>(LiveKitState.DISCONNECTED)

    /**
     * Applies a viewer count only when the event is for the room currently loaded and its platform
     * is in that room's list. Otherwise the event is dropped without any change.
     */
    private fun updateLiveRoomResponse(roomId: String, event: StreamEventsSubscription.AsViewerCountEvent) {
        val currentRoom = liveRoomResponse.value.toData() ?: return
        if (currentRoom.id == roomId) {
            // A new list and copied items are published rather than edited in place, so observers
            // of the response see a new value.
            val platforms = currentRoom.platforms.toMutableList()
            val index = platforms.indexOfFirst {
                it.fragments.platformStreamItem.id == event.platform.id
            }
            if (index != -1) {
                val platform = platforms[index]
                platforms[index] = platform.copy(
                    fragments = platform.fragments.copy(
                        platformStreamItem = platform.fragments.platformStreamItem.copy(
                            viewerCount = event.viewerCount
                        )
                    )
                )

                setLiveRoomResponse(
                    Resource.Success(
                        currentRoom.copy(platforms = platforms)
                    )
                )
            }
        }
    }

    /**
     * Same matching rules as the viewer count overload. Only the start fields of the matched
     * platform are replaced.
     */
    private fun updateLiveRoomResponse(roomId: String, event: StreamEventsSubscription.AsStartStreamEvent) {
        val currentRoom = liveRoomResponse.value.toData() ?: return
        if (currentRoom.id == roomId) {
            val platforms = currentRoom.platforms.toMutableList()
            val index = platforms.indexOfFirst {
                it.fragments.platformStreamItem.id == event.platform.id
            }
            if (index != -1) {
                val platform = platforms[index]
                platforms[index] = platform.copy(
                    fragments = platform.fragments.copy(
                        platformStreamItem = platform.fragments.platformStreamItem.copy(
                            startedAt = event.startedAt,
                            publicUrl = event.publicUrl,
                            status = event.status
                        )
                    )
                )

                setLiveRoomResponse(
                    Resource.Success(
                        currentRoom.copy(platforms = platforms)
                    )
                )
            }
        }
    }

    /**
     * Same matching rules. Only endedAt is replaced; status and the other start fields are kept.
     */
    private fun updateLiveRoomResponse(roomId: String, event: StreamEventsSubscription.AsStopStreamEvent) {
        val currentRoom = liveRoomResponse.value.toData() ?: return
        if (currentRoom.id == roomId) {
            val platforms = currentRoom.platforms.toMutableList()
            val index = platforms.indexOfFirst {
                it.fragments.platformStreamItem.id == event.platform.id
            }
            if (index != -1) {
                val platform = platforms[index]
                platforms[index] = platform.copy(
                    fragments = platform.fragments.copy(
                        platformStreamItem = platform.fragments.platformStreamItem.copy(
                            endedAt = event.endedAt
                        )
                    )
                )

                setLiveRoomResponse(
                    Resource.Success(
                        currentRoom.copy(platforms = platforms)
                    )
                )
            }
        }
    }

    private fun setDeleteRoomResponse(resource: Resource<Boolean>) {
        _deleteRoomResponse.value = resource
        when (resource) {
            is Resource.Success -> {
                // A successful delete also updates the stored review prompt time.
                viewModelScope.launch {
                    preferences.updateLastReviewPromptTimeOnPrompt()
                }
            }

            is Resource.ErrorUIText -> {
                setErrorUIText(resource.uiText)
            }

            else -> {}
        }
    }

    internal fun setLiveKitConnectionState(state: LiveKitState) {
        _liveKitConnectionState.value = state
    }

    private fun setRoom(room: Room?) {
        _room.value = room
    }

    /**
     * Picks the layout actually drawn. A selected layout whose needs are not met falls back to
     * EMPTY with no camera on, otherwise AUTO, and the missing layout message is flagged.
     */
    private fun calculateRenderedCanvasLayout(
        currentCanvasLayout: CanvasLayout,
        participants: List<Participant>,
        screensShared: Boolean
    ){
        val participantsCamerasOn = participants.count {
            it.isCameraEnabled()
        }

        // Even with zero cameras, an active screen share still renders SCREENSHARE.
        if (currentCanvasLayout == CanvasLayout.SCREENSHARE && !screensShared){
            if(participantsCamerasOn==0){
                setRenderedCanvasLayout(CanvasLayout.EMPTY)
            }else{
                setRenderedCanvasLayout(CanvasLayout.AUTO)
            }
            setShowSelectedLayoutMissingMessage(true)
        } else if (
            currentCanvasLayout == CanvasLayout.SCREENSHARE &&
            screensShared
        ){
            setRenderedCanvasLayout(CanvasLayout.SCREENSHARE)
        } else if (
            currentCanvasLayout == CanvasLayout.DUO &&
            participantsCamerasOn < 2
        ){
            if(participantsCamerasOn==0){
                setRenderedCanvasLayout(CanvasLayout.EMPTY)
            }else{
                setRenderedCanvasLayout(CanvasLayout.AUTO)
            }
            setShowSelectedLayoutMissingMessage(true)

        } else if (
            currentCanvasLayout == CanvasLayout.DUO &&
            participantsCamerasOn >= 2
        ){
            setRenderedCanvasLayout(CanvasLayout.DUO)
        } else{
            // Any other layout is kept as selected unless no camera is on.
            if(participantsCamerasOn==0){
                setRenderedCanvasLayout(CanvasLayout.EMPTY)
            }else{
                setRenderedCanvasLayout(currentCanvasLayout)
            }
        }
    }

    private fun setRenderedCanvasLayout(value: CanvasLayout) {
        _renderedCanvasLayout.value = value
    }

    private fun setSelectedLayoutMissingMessageShown() {
        _selectedLayoutMissingMessageShown = true
    }

    private fun setCanvasTextTimerMap(value: Map<String, Long>){
        // An empty map stops the ticker, since nothing is left to count down.
        if(value.isEmpty()){
            cancelCanvasTextTimerJob()
        }
        _canvasTextTimerMap.value = value
    }

    private var canvasTextTimerJob: Job? = null

    // Ticks once per second: counts each canvas text timer down and removes the texts whose time ran out.
    private fun updateCanvasTextTimer(){
        // Cancelling the previous job first keeps a single ticker running.
        cancelCanvasTextTimerJob()
        canvasTextTimerJob = viewModelScope.launch {
            // Each tick works on a copy of the current map, so entries changed elsewhere are
            // picked up on the next tick. A value n is removed on the tick after it reaches 0. For
            // example, 2 becomes 1, then 0, then is removed at the third tick, two seconds after
            // the first.
            val newCanvasTextTimerMap = canvasTextTimerMap.value.toMutableMap()
            val iterator = newCanvasTextTimerMap.entries.iterator()
            while (iterator.hasNext()) {
                val map = iterator.next()
                if(map.value > 0){
                    map.setValue(map.value - 1)
                }else{
                    when(userType.value){
                        Utility.UserType.HOST -> {
                            val currentRoom = liveRoomResponse.value.toData()
                            val activeCanvasTextItem = currentRoom?.canvas?.fragments?.canvasItem?.textActive?.find {
                                it.fragments.roomCanvasTextItem.id == map.key
                            }
                            // A host deletes a still-active text from the room. If the room or the
                            // item is missing, it is only removed locally.
                            if(currentRoom != null && activeCanvasTextItem != null){
                                removeCanvasTextFromRoom(roomId = currentRoom.id, roomCanvasTextItem = activeCanvasTextItem.fragments.roomCanvasTextItem)
                            }else{
                                removeFromCanvasTextActive(map.key)
                            }
                        }
                        else -> {
                            removeFromCanvasTextActive(map.key)
                        }
                    }
                    // Removing through the iterator avoids a concurrent modification error while
                    // looping.
                    iterator.remove()
                }
            }
            setCanvasTextTimerMap(newCanvasTextTimerMap)

            // Cancelling here makes the delay below throw, so no further tick is scheduled.
            if(newCanvasTextTimerMap.isEmpty()) cancel()
            delay(1000L)
            // Relaunching instead of looping restarts the cycle through the same
            // cancel-then-launch path.
            updateCanvasTextTimer()
        }
    }

    private fun setCanvasMediaTimerMap(value: Map<String, Long>){
        if(value.isEmpty()){
            cancelCanvasMediaTimerJob()
        }
        _canvasMediaTimerMap.value = value
    }

}
