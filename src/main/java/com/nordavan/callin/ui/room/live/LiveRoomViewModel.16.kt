package com.nordavan.callin.ui.room.live

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.RoomCanvasMediaItem
import com.nordavan.callin.fragment.RoomCanvasMediaSoundItem
import com.nordavan.callin.fragment.RoomCanvasMediaVideoItem
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.usecases.room.canvas.RoomCanvasUseCases
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LiveRoomViewModel(
    private val roomCanvasUseCases: RoomCanvasUseCases,
) : BaseViewModel() {

    // region live room
    private val liveRoomResponse: State<Resource<RoomItem>> = mutableStateOf(Resource.Idle())
    // endregion

    // region canvas

    // region canvas media active
    private var updateActiveCanvasSoundJob: Job? = null
    suspend fun removeCanvasMediaVideoActiveSuspended(roomId: String, roomCanvasMediaVideoItem: RoomCanvasMediaVideoItem) {
        // Clears the video optimistically before the server call and puts it back if removal
        // fails.
        setCanvasMediaVideoActive(null)
        when (val activeCanvasMediaResponse = roomCanvasUseCases.removeCanvasMediaFromRoomUseCase(roomId, roomCanvasMediaVideoItem.id)) {
            is Resource.Success -> {
                // On success the returned room replaces the local state, overriding the optimistic
                // change.
                setLiveRoomResponse(Resource.Success(activeCanvasMediaResponse.data))
            }
            is Resource.ErrorUIText -> {
                setCanvasMediaVideoActive(roomCanvasMediaVideoItem)
            }
            else -> {}
        }
    }
    fun updateCanvasMediaSoundActive(roomId: String, roomCanvasMediaSoundItem: RoomCanvasMediaSoundItem) {
        // Add and remove share one job, so a newer sound change cancels any sound request still in
        // flight and only the latest call decides the active sound.
        updateActiveCanvasSoundJob?.cancel()
        updateActiveCanvasSoundJob = viewModelScope.launch {
            updateCanvasMediaSoundActiveSuspended(roomId, roomCanvasMediaSoundItem)
        }
    }

    suspend fun updateCanvasMediaSoundActiveSuspended(
        roomId: String,
        roomCanvasMediaSoundItem: RoomCanvasMediaSoundItem,
    ) {
        // Read the active sound before the optimistic update below so an error can restore it.
        val currentActiveItem = liveRoomResponse.value.toData()?.canvas?.fragments?.canvasItem?.mediaSoundActive?.fragments?.roomCanvasMediaSoundItem
        setCanvasMediaSoundActive(roomCanvasMediaSoundItem)
        when (val activeCanvasMediaResponse = roomCanvasUseCases.addCanvasMediaToRoomUseCase(roomId, roomCanvasMediaSoundItem.id)) {
            is Resource.Success -> {
                setLiveRoomResponse(Resource.Success(activeCanvasMediaResponse.data))
            }
            is Resource.ErrorUIText -> {
                // With no earlier active sound, nothing is restored.
                if(currentActiveItem != null) {
                    setCanvasMediaSoundActive(currentActiveItem)
                }
            }
            else -> {}
        }
    }
    fun removeCanvasMediaSoundActive(roomId: String, roomCanvasMediaSoundItem: RoomCanvasMediaSoundItem) {
        // Cancels a pending add as well as an earlier remove.
        updateActiveCanvasSoundJob?.cancel()
        updateActiveCanvasSoundJob = viewModelScope.launch {
            removeCanvasMediaSoundActiveSuspended(roomId, roomCanvasMediaSoundItem)
        }
    }
    suspend fun removeCanvasMediaSoundActiveSuspended(
        roomId: String,
        roomCanvasMediaSoundItem: RoomCanvasMediaSoundItem,
    ) {
        setCanvasMediaSoundActive(null)
        when (val activeCanvasMediaResponse = roomCanvasUseCases.removeCanvasMediaFromRoomUseCase(roomId, roomCanvasMediaSoundItem.id)) {
            is Resource.Success -> {
                setLiveRoomResponse(Resource.Success(activeCanvasMediaResponse.data))
            }
            is Resource.ErrorUIText -> {
                setCanvasMediaSoundActive(roomCanvasMediaSoundItem)
            }
            else -> {}
        }
    }
    fun saveCanvasMediaImage(index: Int, roomCanvasMediaItem: RoomCanvasMediaItem) {
        // Not tracked by a job, so image saves are never cancelled by later calls.
        viewModelScope.launch {
            saveCanvasMediaImageSuspended(index, roomCanvasMediaItem)
        }
    }
    // endregion

    // endregion

}
