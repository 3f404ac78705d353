package com.nordavan.callin.ui.room.live

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.RoomCanvasThemeItem
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.type.UpdateCanvasThemeInput
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.usecases.canvas.theme.CanvasThemeUseCases
import com.nordavan.callin.usecases.room.canvas.RoomCanvasUseCases
import com.nordavan.callin.usecases.room.stream.StreamUseCases
import com.nordavan.callin.util.Constants
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LiveRoomViewModel(
    private val roomCanvasUseCases: RoomCanvasUseCases,
    private val streamUseCases: StreamUseCases,
    private val canvasThemeUseCases: CanvasThemeUseCases,
    private val liveRoomResponse: State<Resource<RoomItem>>
) : BaseViewModel() {

    private var updateActiveCanvasThemeJob: Job? = null

    suspend fun confirmStreamSuspended(roomId: String) {
        // Loading is published first so observers can show the request in progress.
        setConfirmStreamResponse(Resource.Loading())
        val response = streamUseCases.getConfirmStreamUseCase().invoke(roomId)
        setConfirmStreamResponse(response)
    }

    fun saveCanvasTheme(index: Int, roomCanvasThemeItem: RoomCanvasThemeItem) {
        viewModelScope.launch {
            saveCanvasThemeSuspended(index, roomCanvasThemeItem)
        }
    }

    suspend fun saveCanvasThemeSuspended(
        index: Int,
        roomCanvasThemeItem: RoomCanvasThemeItem
    ) {
        // Items without an id are ignored: the list is unchanged and no request is sent.
        val roomCanvasThemeItemId = roomCanvasThemeItem.id ?: return
        // The list is updated before the request so the UI shows the item as active right away;
        // `index` is kept to put the original back on failure.
        removeFromCanvasThemeList(roomCanvasThemeItem)
        val newRoomCanvasThemeItem = roomCanvasThemeItem.copy(
            theme = roomCanvasThemeItem.theme.copy(
                fragments = roomCanvasThemeItem.theme.fragments.copy(
                    canvasThemeItem = roomCanvasThemeItem.theme.fragments.canvasThemeItem.copy(
                        isActive = true
                    )
                )
            )
        )
        addToCanvasThemeList(newRoomCanvasThemeItem)

        val updateCanvasThemeUseCaseResponse =
            canvasThemeUseCases.getUpdateCanvasThemeUseCase().invoke(
                id = roomCanvasThemeItemId,
                updateCanvasThemeInput = UpdateCanvasThemeInput(
                    isActive = Optional.present(true)
                )
            )

        // Restore the original item at its former position if the update failed
        if (updateCanvasThemeUseCaseResponse is Resource.ErrorUIText) {
            removeFromCanvasThemeList(newRoomCanvasThemeItem)
            addToCanvasThemeList(roomCanvasThemeItem, index)
        }
    }

    fun updateDefaultCanvasThemeAsActive() {
        // Does nothing until room data is loaded or when the saved themes lack the default theme.
        val roomItem = liveRoomResponse.value.toData() ?: return
        val defaultCanvasThemeItem = roomItem.canvas.fragments.canvasItem.themeSaved.find {
            it.fragments.roomCanvasThemeItem.id == Constants.DEFAULT_CANVAS_THEME_ID
        }?.fragments?.roomCanvasThemeItem ?: return
        updateCanvasThemeActive(roomItem.id, defaultCanvasThemeItem)
    }

    fun updateCanvasThemeActive(
        roomId: String,
        roomCanvasThemeItem: RoomCanvasThemeItem
    ) {
        // Cancelling the previous job means only the latest selection can revert on failure, so an
        // earlier request's error never overwrites a newer choice.
        updateActiveCanvasThemeJob?.cancel()
        updateActiveCanvasThemeJob = viewModelScope.launch {
            updateCanvasThemeActiveSuspended(roomId, roomCanvasThemeItem)
        }
    }

    suspend fun updateCanvasThemeActiveSuspended(
        roomId: String,
        roomCanvasThemeItem: RoomCanvasThemeItem
    ) {
        // Captured before the new theme is set below, so a failed request can restore it.
        val oldActiveCanvasThemeItem = liveRoomResponse.value.toData()
            ?.canvas?.fragments?.canvasItem?.themeActive?.fragments?.roomCanvasThemeItem

        setCanvasThemeActive(roomCanvasThemeItem)

        val response = roomCanvasUseCases.getUpdateCanvasThemeActiveInRoomUseCase().invoke(
            roomId = roomId,
            canvasThemeId = roomCanvasThemeItem.id,
        )

        // Revert to the previously active theme if the update failed
        if (response is Resource.ErrorUIText) {
            // With no previously active theme there is nothing to restore, and the new theme stays
            // shown even after an error.
            if (oldActiveCanvasThemeItem != null) {
                setCanvasThemeActive(oldActiveCanvasThemeItem)
            }
        }
    }

    fun deleteCanvasTheme(
        index: Int,
        roomCanvasThemeItem: RoomCanvasThemeItem,
        roomCanvasThemeItemActive: RoomCanvasThemeItem?
    ) {
        viewModelScope.launch {
            deleteCanvasThemeSuspended(index, roomCanvasThemeItem, roomCanvasThemeItemActive)
        }
    }

    suspend fun deleteCanvasThemeSuspended(
        index: Int,
        roomCanvasThemeItem: RoomCanvasThemeItem,
        roomCanvasThemeItemActive: RoomCanvasThemeItem?
    ) {
        val roomCanvasThemeItemId = roomCanvasThemeItem.id ?: return

        // Deleting the active theme first switches the room to the default theme. That switch runs
        // in its own job and is not awaited, so deletion continues without waiting for it.
        if (roomCanvasThemeItemActive?.id == roomCanvasThemeItem.id) {
            updateDefaultCanvasThemeAsActive()
        }

        removeFromCanvasThemeList(roomCanvasThemeItem)

        val response =
            canvasThemeUseCases.getDeleteCanvasThemeUseCase().invoke(roomCanvasThemeItemId)

        // Put the item back, inactive, if the deletion failed
        if (response is Resource.ErrorUIText) {
            addToCanvasThemeList(
                roomCanvasThemeItem.copy(isActive = false),
                index
            )
        }
    }
}
