package com.nordavan.callin.ui.room.live

import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.RoomCanvasTextItem
import com.nordavan.callin.type.UpdateCanvasTextInput
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.usecases.canvas.text.CanvasTextUseCases
import com.nordavan.callin.usecases.room.canvas.RoomCanvasUseCases
import kotlinx.coroutines.launch

/**
 * Handles adding, removing, saving and deleting canvas text items for a live room,
 * both locally and on the server.
 */
class LiveRoomViewModel(
    private val roomCanvasUseCases: RoomCanvasUseCases,
    private val canvasTextUseCases: CanvasTextUseCases
) : BaseViewModel() {

    /**
     *
     *  Add Canvas Text to the Room
     *
     */

    fun addCanvasTextToRoom(
        roomId: String,
        roomCanvasTextItem: RoomCanvasTextItem
    ) {
        // Runs in viewModelScope, so the call is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            addCanvasTextToRoomSuspended(roomId, roomCanvasTextItem)
        }
    }

    suspend fun addCanvasTextToRoomSuspended(
        roomId: String,
        roomCanvasTextItem: RoomCanvasTextItem
    ) {
        // The item is shown as active before the server call so the UI updates at once. Only
        // Resource.ErrorUIText rolls this back; any other non-success result leaves it active.
        addToCanvasTextActive(roomCanvasTextItem)

        when (val resource = roomCanvasUseCases.addCanvasTextToRoomUseCase.invoke(roomId, roomCanvasTextItem.id)) {
            is Resource.Success -> {
                setLiveRoomResponse(
                    Resource.Success(resource.data)
                )
            }
            is Resource.ErrorUIText -> {
                removeFromCanvasTextActive(roomCanvasTextItem.id)
            }
            else -> {
                // NO OP
            }
        }
    }

    /**
     *
     *  Remove Canvas Text from the Room
     *
     */

    fun removeCanvasTextFromRoom(roomId: String, roomCanvasTextItem: RoomCanvasTextItem) {
        viewModelScope.launch {
            removeCanvasTextFromRoomSuspended(roomId, roomCanvasTextItem)
        }
    }

    suspend fun removeCanvasTextFromRoomSuspended(
        roomId: String,
        roomCanvasTextItem: RoomCanvasTextItem
    ) {
        // Removed locally first; re-added below only if the server returns Resource.ErrorUIText.
        removeFromCanvasTextActive(roomCanvasTextItem.id)

        when (val resource = roomCanvasUseCases.removeCanvasTextFromRoomUseCase.invoke(roomId, roomCanvasTextItem.id)) {
            is Resource.Success -> {
                setLiveRoomResponse(
                    Resource.Success(resource.data)
                )
            }
            is Resource.ErrorUIText -> {
                addToCanvasTextActive(roomCanvasTextItem)
            }
            else -> {
                // NO OP
            }
        }
    }

    /**
     *
     *  Save Canvas Text
     *
     */

    fun saveCanvasText(index: Int, roomCanvasTextItem: RoomCanvasTextItem) {
        viewModelScope.launch {
            saveCanvasTextSuspended(index, roomCanvasTextItem)
        }
    }

    suspend fun saveCanvasTextSuspended(index: Int, roomCanvasTextItem: RoomCanvasTextItem) {
        // The unsaved item is swapped for a saved copy before the request, so the list reflects
        // the save immediately.
        removeFromCanvasTextList(roomCanvasTextItem)

        // isSaved sits three levels deep, so each enclosing data class is copied and every other
        // field is kept.
        val updatedItem =
            roomCanvasTextItem.copy(
                text = roomCanvasTextItem.text.copy(
                    fragments = roomCanvasTextItem.text.fragments.copy(
                        canvasTextItem = roomCanvasTextItem.text.fragments.canvasTextItem.copy(
                            isSaved = true
                        )
                    )
                )
            )
        // The saved copy is added with a null position, while a rollback uses the caller's index.
        addToCanvasTextList(updatedItem, null)

        // The update result is only checked for ErrorUIText; a success payload is not used.
        when (canvasTextUseCases.updateCanvasTextUseCase.invoke(
            roomCanvasTextItem.id,
            UpdateCanvasTextInput(
                isSaved = Optional.present(true)
            )
        )) {
            is Resource.ErrorUIText -> {
                // restore the original item at its former position
                removeFromCanvasTextList(updatedItem)
                addToCanvasTextList(roomCanvasTextItem, index)
            }
            else -> {
                // NO OP
            }
        }
    }

    /**
     *
     * Delete Canvas Text
     *
     */

    fun deleteCanvasText(index: Int, roomCanvasTextItem: RoomCanvasTextItem) {
        viewModelScope.launch {
            deleteCanvasTextSuspended(index, roomCanvasTextItem)
        }
    }

    suspend fun deleteCanvasTextSuspended(index: Int, roomCanvasTextItem: RoomCanvasTextItem) {
        // Deleted locally before the server call; on ErrorUIText it comes back inactive, not as it
        // was.
        removeFromCanvasTextList(roomCanvasTextItem)

        when (canvasTextUseCases.deleteCanvasTextUseCase.invoke(roomCanvasTextItem.id)) {
            is Resource.ErrorUIText -> {
                // put the item back at its former position, marked as not active
                addToCanvasTextList(roomCanvasTextItem.copy(isActive = false), index)
            }
            else -> {
                // NO OP
            }
        }
    }

}
