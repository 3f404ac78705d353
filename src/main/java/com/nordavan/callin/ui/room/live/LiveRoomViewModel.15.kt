package com.nordavan.callin.ui.room.live

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.RoomCanvasMediaImageItem
import com.nordavan.callin.fragment.RoomCanvasMediaVideoItem
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.usecases.room.canvas.RoomCanvasUseCases
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LiveRoomViewModel(
    private val roomCanvasUseCases: RoomCanvasUseCases,
    val liveRoomResponse: State<Resource<RoomItem>>,
) : BaseViewModel() {

    fun addCanvasMediaImageToRoom(roomId: String, roomCanvasMediaImageItem: RoomCanvasMediaImageItem) {
        // The suspend variant runs the same steps for callers that need to await them.
        viewModelScope.launch {
            addCanvasMediaImageToRoomSuspended(roomId, roomCanvasMediaImageItem)
        }
    }

    // The image is shown right away and taken back out if the request fails.
    suspend fun addCanvasMediaImageToRoomSuspended(roomId: String, roomCanvasMediaImageItem: RoomCanvasMediaImageItem) {
        addToCanvasMediaImageActive(roomCanvasMediaImageItem)
        // Results other than Success or ErrorUIText leave the change as it was shown.
        when (val result =
            roomCanvasUseCases.addCanvasMediaToRoomUseCase(roomId, roomCanvasMediaImageItem.id)) {
            is Resource.Success -> setLiveRoomResponse(Resource.Success(result.data))
            is Resource.ErrorUIText -> removeFromCanvasMediaImageActive(roomCanvasMediaImageItem.id)
            else -> Unit
        }
    }

    fun removeCanvasMediaImageFromRoom(
        roomId: String,
        roomCanvasMediaImageItem: RoomCanvasMediaImageItem
    ) {
        viewModelScope.launch {
            removeCanvasMediaImageFromRoomSuspended(roomId, roomCanvasMediaImageItem)
        }
    }

    // The image is hidden right away and put back if the request fails.
    suspend fun removeCanvasMediaImageFromRoomSuspended(
        roomId: String,
        roomCanvasMediaImageItem: RoomCanvasMediaImageItem
    ) {
        removeFromCanvasMediaImageActive(roomCanvasMediaImageItem.id)

        when (val result =
            roomCanvasUseCases.removeCanvasMediaFromRoomUseCase(roomId, roomCanvasMediaImageItem.id)) {
            is Resource.Success -> setLiveRoomResponse(Resource.Success(result.data))
            is Resource.ErrorUIText -> addToCanvasMediaImageActive(roomCanvasMediaImageItem)
            else -> Unit
        }
    }

    /**
     * Shared by the update and remove calls, so either one cancels the other's pending request.
     */
    private var updateActiveCanvasVideoJob: Job? = null

    fun updateCanvasMediaVideoActive(roomId: String, roomCanvasMediaVideoItem: RoomCanvasMediaVideoItem) {
        // Cancelling the pending job means only the latest video change sends its request. Any
        // change already shown for the cancelled one stays in place.
        updateActiveCanvasVideoJob?.cancel()
        updateActiveCanvasVideoJob = viewModelScope.launch {
            updateCanvasMediaVideoActiveSuspended(roomId, roomCanvasMediaVideoItem)
        }
    }

    // The new video is shown right away; on failure the previously active one is restored.
    suspend fun updateCanvasMediaVideoActiveSuspended(
        roomId: String, roomCanvasMediaVideoItem: RoomCanvasMediaVideoItem
    ) {
        // Read before the new video is set, or this would capture the new one. If no video was
        // active, a failure leaves the new one shown.
        val previousVideo =
            liveRoomResponse.value.toData()?.canvas?.fragments?.canvasItem?.mediaVideoActive?.fragments?.roomCanvasMediaVideoItem
        setCanvasMediaVideoActive(roomCanvasMediaVideoItem)
        when (val result =
            roomCanvasUseCases.addCanvasMediaToRoomUseCase(roomId, roomCanvasMediaVideoItem.id)) {
            is Resource.Success -> setLiveRoomResponse(Resource.Success(result.data))
            is Resource.ErrorUIText -> previousVideo?.let { setCanvasMediaVideoActive(it) }
            else -> Unit
        }
    }

    fun removeCanvasMediaVideoActive(
        roomId: String,
        roomCanvasMediaVideoItem: RoomCanvasMediaVideoItem
    ) {
        // Cancels a pending update too, so a slower update request cannot finish after this
        // removal.
        updateActiveCanvasVideoJob?.cancel()
        updateActiveCanvasVideoJob = viewModelScope.launch {
            removeCanvasMediaVideoActiveSuspended(roomId, roomCanvasMediaVideoItem)
        }
    }

}
