package com.nordavan.callin.ui.room.live

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.apollographql.apollo3.api.Optional
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.RoomCanvasMediaItem
import com.nordavan.callin.type.ChatMessageInput
import com.nordavan.callin.type.UpdateCanvasMediaSoundInput
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.usecases.canvas.media.sound.CanvasMediaSoundUseCases
import com.nordavan.callin.usecases.room.chats.ChatUseCases
import com.nordavan.callin.usecases.room.live.RoomUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LiveRoomViewModel @Inject constructor(
    private val roomUseCases: RoomUseCases,
    private val chatUseCases: ChatUseCases,
    private val canvasMediaSoundUseCases: CanvasMediaSoundUseCases,
    @ApplicationContext context: Context
) : BaseViewModel() {

    /**
     * Built from the application context so it does not hold an Activity; it lives until onCleared
     * releases it.
     */
    private val exoPlayer: ExoPlayer = ExoPlayer.Builder(context).build()

    // Updates the item locally first and puts the original back at its position if the request fails.
    suspend fun saveCanvasMediaSoundSuspended(index: Int, roomCanvasMediaItem: RoomCanvasMediaItem) {
        removeFromCanvasMediaList(roomCanvasMediaItem)
        // When canvasMediaSoundItem is null, the copy keeps it null, so nothing is marked muted
        // locally.
        val newRoomCanvasMediaItem = roomCanvasMediaItem.copy(media =
        roomCanvasMediaItem.media.copy(fragments =
        roomCanvasMediaItem.media.fragments.copy(canvasMediaSoundItem =
        roomCanvasMediaItem.media.fragments.canvasMediaSoundItem?.copy(isMuted = true)))
        )
        addToCanvasMediaList(newRoomCanvasMediaItem)
        val result = canvasMediaSoundUseCases.updateCanvasSoundUseCase(
            id = roomCanvasMediaItem.id,
            input = UpdateCanvasMediaSoundInput(
                isMuted = Optional.present(true)
            )
        )
        // Only an ErrorUIText result rolls back; any other result keeps the muted copy in the
        // list.
        if (result is Resource.ErrorUIText) {
            removeFromCanvasMediaList(newRoomCanvasMediaItem)
            addToCanvasMediaList(roomCanvasMediaItem, index)
        }
    }

    fun pinChatMessage(roomId: String, duration: Int?, input: ChatMessageInput) {
        // Launched in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            pinChatMessageSuspended(roomId, duration, input)
        }
    }

    suspend fun pinChatMessageSuspended(roomId: String, duration: Int?, input: ChatMessageInput) {
        val result = chatUseCases.pinChatMessageUseCase(roomId, duration, input)
        // Nothing was changed locally before the request, so a failure only reports the error.
        if (result is Resource.ErrorUIText) {
            setErrorUIText(result.uiText)
        }
    }

    fun unpinChatMessage(roomId: String) {
        viewModelScope.launch {
            unpinChatMessageSuspended(roomId)
        }
    }

    suspend fun unpinChatMessageSuspended(roomId: String) {
        // Read the pinned message before clearing it so it can be restored if the unpin request
        // fails.
        val pinnedMessage = liveRoomResponse.value.toData()?.canvas?.fragments?.canvasItem?.chatMessagePinned
        setPinnedChatMessage(null)
        val result = chatUseCases.unpinChatMessageUseCase(roomId)
        if (result is Resource.ErrorUIText) {
            setPinnedChatMessage(pinnedMessage)
            setErrorUIText(result.uiText)
        }
    }

    fun hostPlatforms(roomId: String) {
        viewModelScope.launch {
            hostPlatformsSuspended(roomId)
        }
    }

    suspend fun hostPlatformsSuspended(roomId: String) {
        val result = roomUseCases.hostPlatformsUseCase(roomId)
        // Runs on failure too; a result with no data clears the platforms to an empty list.
        setHostPlatforms(result.toData().orEmpty())
        if (result is Resource.ErrorUIText) setErrorUIText(result.uiText)
    }

    @OptIn(UnstableApi::class)
    fun setMedia(dataSourceFactory: DataSource.Factory, videoUrl: String) {
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
            MediaItem.fromUri(videoUrl)
        )

        exoPlayer.setMediaSource(mediaSource)
        exoPlayer.prepare()
        // Playback starts by itself once the prepared source has buffered enough.
        exoPlayer.playWhenReady = true
    }

    override fun onCleared() {
        super.onCleared()
        exoPlayer.release()
    }
}
