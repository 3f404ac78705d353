package com.nordavan.callin.ui.room.live

import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.RoomCanvasMediaItem
import com.nordavan.callin.type.UpdateCanvasMediaImageInput
import com.nordavan.callin.type.UpdateCanvasMediaVideoInput
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.usecases.canvas.media.CanvasMediaUseCases
import com.nordavan.callin.usecases.canvas.media.image.CanvasMediaImageUseCases
import com.nordavan.callin.usecases.canvas.media.video.CanvasMediaVideoUseCases
import kotlinx.coroutines.launch

class LiveRoomViewModel(
    private val canvasMediaUseCases: CanvasMediaUseCases,
    private val canvasMediaImageUseCases: CanvasMediaImageUseCases,
    private val canvasMediaVideoUseCases: CanvasMediaVideoUseCases
) : BaseViewModel() {

    /**
     * Optimistic save: the list shows the image as saved before the server confirms, and the
     * change is reverted only if the update fails.
     */
    suspend fun saveCanvasMediaImageSuspended(
        index: Int,
        roomCanvasMediaItem: RoomCanvasMediaItem
    ) {
        removeFromCanvasMediaList(roomCanvasMediaItem)

        // Add to canvas media list with isSaved set to true
        val newMediaItem = roomCanvasMediaItem.copy(
            media = roomCanvasMediaItem.media.copy(
                fragments = roomCanvasMediaItem.media.fragments.copy(
                    canvasMediaImageItem = roomCanvasMediaItem.media.fragments.canvasMediaImageItem?.copy(
                        isSaved = true
                    )
                )
            )
        )

        addToCanvasMediaList(newMediaItem)

        val result = canvasMediaImageUseCases.updateCanvasImageUseCase.invoke(
            mediaId = roomCanvasMediaItem.id,
            UpdateCanvasMediaImageInput(isSaved = Optional.present(true))
        )

        // Only ErrorUIText rolls back; any other result keeps the optimistic item.
        if (result is Resource.ErrorUIText) {
            // Remove the copy added above, since that is what the list now holds, then restore the
            // original at the caller's index.
            removeFromCanvasMediaList(newMediaItem)
            // Add the original item back at its index
            addToCanvasMediaList(roomCanvasMediaItem, index)
        }
    }

    /**
     * Runs in viewModelScope, so the save is cancelled when the ViewModel is cleared; callers that
     * must await use the suspend variant.
     */
    fun saveCanvasMediaVideo(index: Int, roomCanvasMediaItem: RoomCanvasMediaItem) {
        viewModelScope.launch {
            saveCanvasMediaVideoSuspended(index, roomCanvasMediaItem)
        }
    }

    suspend fun saveCanvasMediaVideoSuspended(
        index: Int,
        roomCanvasMediaItem: RoomCanvasMediaItem
    ) {
        removeFromCanvasMediaList(roomCanvasMediaItem)

        // Add to canvas media list with isSaved set to true
        val newMediaItem = roomCanvasMediaItem.copy(
            media = roomCanvasMediaItem.media.copy(
                fragments = roomCanvasMediaItem.media.fragments.copy(
                    canvasMediaVideoItem = roomCanvasMediaItem.media.fragments.canvasMediaVideoItem?.copy(
                        isSaved = true
                    )
                )
            )
        )

        addToCanvasMediaList(newMediaItem)

        val result = canvasMediaVideoUseCases.updateCanvasVideoUseCase.invoke(
            mediaId = roomCanvasMediaItem.id,
            UpdateCanvasMediaVideoInput(isSaved = Optional.present(true))
        )

        if (result is Resource.ErrorUIText) {
            removeFromCanvasMediaList(newMediaItem)
            // Add the original item back at its index
            addToCanvasMediaList(roomCanvasMediaItem, index)
        }
    }

    fun deleteCanvasMedia(index: Int, roomCanvasMediaItem: RoomCanvasMediaItem) {
        viewModelScope.launch {
            deleteCanvasMediaSuspended(index, roomCanvasMediaItem)
        }
    }

    suspend fun deleteCanvasMediaSuspended(
        index: Int,
        roomCanvasMediaItem: RoomCanvasMediaItem
    ) {
        // Removed before the request so the item disappears at once; the index is kept only to
        // restore it on failure.
        removeFromCanvasMediaList(roomCanvasMediaItem)

        val result = canvasMediaUseCases.deleteCanvasMediaUseCase.invoke(
            mediaId = roomCanvasMediaItem.id
        )

        if (result is Resource.ErrorUIText) { // Failed to delete, add the item back
            // The restored item is re-added with isSaved set to false, not as it was passed in.
            addToCanvasMediaList(
                roomCanvasMediaItem.copy(isSaved = false),
                index
            )
        }
    }

    fun saveCanvasMediaSound(index: Int, roomCanvasMediaItem: RoomCanvasMediaItem) {
        viewModelScope.launch {
            saveCanvasMediaSoundSuspended(index, roomCanvasMediaItem)
        }
    }
}
