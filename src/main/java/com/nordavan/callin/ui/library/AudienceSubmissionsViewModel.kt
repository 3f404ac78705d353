/*
 * Backs a screen of audience-submitted canvas media: it pages through the inbox with a cursor,
 * tracks whether the inbox link is open and what its URL is, and drives an injected ExoPlayer for
 * previews. loadData resets the cursor, page and list, then starts the first fetch.
 * checkAndLoadNextPageIfRequired then appends further pages through inbox, which moves the
 * Resource in inboxMediaResponse between loading, success and error states. Delete and save
 * actions take the item out of the list before the network call and put it back at its old index
 * if the call returns an error. The player listener mirrors the playing state into Compose state,
 * and onCleared detaches the listener and releases the player.
 */
package com.nordavan.callin.ui.library

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.nordavan.callin.R
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.query.content.inbox.InboxQuery
import com.nordavan.callin.type.UpdateCanvasMediaSoundInput
import com.nordavan.callin.type.UpdateCanvasMediaVideoInput
import com.nordavan.callin.type.UpdateInboxLinkInput
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.usecases.canvas.media.CanvasMediaUseCases
import com.nordavan.callin.usecases.canvas.media.sound.CanvasMediaSoundUseCases
import com.nordavan.callin.usecases.canvas.media.video.CanvasMediaVideoUseCases
import com.nordavan.callin.usecases.library.InboxUseCases
import com.nordavan.callin.util.Constants.BATCH_FETCH_LIMIT
import com.nordavan.callin.util.hide
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The ExoPlayer is exposed so the UI can render it; the listener is attached in init and the
 * player is released in onCleared, so it must not be used after this view model is cleared.
 */
@HiltViewModel
class AudienceSubmissionsViewModel @Inject constructor(
    private val inboxUseCases: InboxUseCases,
    private val canvasMediaVideoUseCases: CanvasMediaVideoUseCases,
    private val canvasMediaSoundUseCases: CanvasMediaSoundUseCases,
    private val canvasMediaUseCases: CanvasMediaUseCases,
    private val dataSourceFactory: DataSource.Factory,
    val exoPlayer: ExoPlayer,
) : BaseViewModel() {

    /**
     * Forwards player events into Compose state; only STATE_ENDED clears the current media, so
     * pausing or buffering keeps the item marked as current.
     */
    private val listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            setPlaying(isPlaying)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            if (playbackState == Player.STATE_ENDED) {
                setCurrentPlayingMedia(null)
            }
        }
    }

    /**
     * Cursor returned by the last successful page; loadData sets it to null so the first request
     * starts from the beginning.
     */
    private var currentCursor: String? = null
    /**
     * Holds only the latest fetch; loadData cancels it before restarting, while a next-page
     * request replaces it without cancelling.
     */
    private var dataFetchJob: Job? = null
    /**
     * One-based counter, raised before a next-page fetch and lowered again when that fetch returns
     * an error.
     */
    private var page = 1
    /**
     * Set from hasNextPage on each successful fetch; once false it blocks next-page requests until
     * loadData sets it back to true.
     */
    private var hasMore = true

    private val _inboxOpen = mutableStateOf(false)
    val inboxOpen: MutableState<Boolean> = _inboxOpen

    private val _inboxUrl = mutableStateOf<String?>(null)
    val inboxUrl: MutableState<String?> = _inboxUrl

    /**
     * Starts as Empty, and each successful page is appended to the list it carries.
     */
    private val _inboxMediaResponse =
        mutableStateOf<Resource<List<InboxQuery.CanvasMedium>>>(Resource.Empty)
    val inboxMediaResponse: MutableState<Resource<List<InboxQuery.CanvasMedium>>> = _inboxMediaResponse

    private var _isPlaying = mutableStateOf(false)
    val isPlaying = _isPlaying.hide()

    private var _currentPlayingMedia = mutableStateOf<String?>(null)
    val currentPlayingMedia = _currentPlayingMedia.hide()

    init {
        exoPlayer.addListener(listener)
    }

    private fun setPlaying(value: Boolean) {
        _isPlaying.value = value
    }

    private fun setCurrentPlayingMedia(value: String?) {
        _currentPlayingMedia.value = value
    }

    private fun setPage(value: Int) {
        page = value
    }

    /**
     * Keeps loaded items visible while another page loads: Success or ErrorLoadingNextPage becomes
     * LoadingNextPage with the same list, and any other state becomes plain Loading.
     */
    private fun setLoading() {
        val currentValue = inboxMediaResponse.value
        if (currentValue is Resource.Success) {
            setInboxMediaResponse(
                Resource.LoadingNextPage(currentValue.data)
            )
        } else if (currentValue is Resource.ErrorLoadingNextPage) {
            setInboxMediaResponse(
                Resource.LoadingNextPage(currentValue.data)
            )
        } else {
            setInboxMediaResponse(
                Resource.Loading()
            )
        }
    }

    /**
     * If items are already shown they are kept and only the page error is flagged; without data,
     * as on a failed first page, the whole response becomes ErrorUIText with the message.
     */
    private fun setErrorLoadingNextPage(errorUIText: UIText) {
        val data = inboxMediaResponse.value.toData()
        if (data != null) {
            setInboxMediaResponse(
                Resource.ErrorLoadingNextPage(data)
            )
        } else {
            setInboxMediaResponse(
                Resource.ErrorUIText(errorUIText)
            )
        }
    }

    private fun incrementPage() {
        setPage(page + 1)
    }

    /**
     * The page never drops below 1.
     */
    private fun decrementPage() {
        if (page > 1) {
            setPage(page - 1)
        }
    }

    private fun setInboxUrl(value: String?) {
        _inboxUrl.value = value
    }

    private fun setInboxMediaResponse(value: Resource<List<InboxQuery.CanvasMedium>>) {
        _inboxMediaResponse.value = value
    }

    /**
     * Matches on the video fragment id if there is one, otherwise the sound fragment id, and
     * removes every entry with that id. When list data exists, the result is always stored as
     * Success; without data nothing changes.
     */
    private fun removeFromCanvasMediaList(canvasMedia: InboxQuery.CanvasMedium) {
        val currentValue = inboxMediaResponse.value.toData()?.toMutableList()
        if (currentValue != null) {
            val canvasMediaVideoItem = canvasMedia.fragments.canvasMediaVideoItem
            val canvasMediaSoundItem = canvasMedia.fragments.canvasMediaSoundItem
            if (canvasMediaVideoItem != null) {
                currentValue.removeAll { it.fragments.canvasMediaVideoItem?.id == canvasMediaVideoItem.id }
            } else if (canvasMediaSoundItem != null) {
                currentValue.removeAll { it.fragments.canvasMediaSoundItem?.id == canvasMediaSoundItem.id }
            }

            setInboxMediaResponse(
                Resource.Success(currentValue)
            )
        }
    }

    /**
     * Inserts at the index only while it lies inside the list, otherwise appends; for example,
     * with 3 items, index 1 goes between the first two, while index 3 or null appends at the end.
     */
    private fun addToCanvasMediaList(canvasMedia: InboxQuery.CanvasMedium, index: Int? = null) {
        val currentValue = inboxMediaResponse.value.toData()?.toMutableList()
        if (currentValue != null) {
            if (index != null && currentValue.size > index) {
                currentValue.add(index, canvasMedia)
            } else {
                currentValue.add(canvasMedia)
            }
            setInboxMediaResponse(
                Resource.Success(currentValue)
            )
        }
    }

    fun setInboxOpen(value: Boolean) {
        _inboxOpen.value = value
    }

    /**
     * Replaces whatever is loaded with a progressive source built from the injected factory,
     * starts playback once it is ready and plays it once without repeating; the URL is recorded so
     * the UI can mark the playing item.
     */
    fun setMedia(videoUrl: String) {
        exoPlayer.setMediaSource(
            ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(videoUrl))
        )
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
        exoPlayer.repeatMode = Player.REPEAT_MODE_OFF
        setCurrentPlayingMedia(videoUrl)
    }

    /**
     * A full refresh: paging state and list are reset before any running fetch is cancelled, then
     * the first page is requested with a null cursor.
     */
    fun loadData() {
        currentCursor = null
        hasMore = true
        setPage(1)
        setInboxMediaResponse(Resource.Empty)
        dataFetchJob?.cancel()
        dataFetchJob = viewModelScope.launch {
            inbox(currentCursor)
        }
    }

    // Pages hold 10 items; the next page is requested once the list reaches the end of the loaded ones.
    fun checkAndLoadNextPageIfRequired(position: Int) {
        // Example: with page 1 and 10 items loaded, position 9 gives 10 >= 10, so page 2 is
        // requested. The threshold is the number of items currently loaded. The isLoading check
        // keeps a fetch already in flight from starting a second one for the same cursor.
        if ((position + 1) >= (inboxMediaResponse.value.toData()?.size ?: 0) && !inboxMediaResponse.value.isLoading()) {
            incrementPage()
            Log.d("AudienceSubmissionsViewModel", "NextPage: triggered: $page")
            // After the increment, page is at least 2 here; hasMore stops requests once the server
            // has reported the last page.
            if (page > 1 && hasMore) {
                dataFetchJob = viewModelScope.launch {
                    inbox(currentCursor)
                }
            }
        }
    }

    /**
     * Requests BATCH_FETCH_LIMIT items after the cursor with the NetworkFirst policy. On success
     * it updates the inbox link state and appends the page, storing the returned cursor for the
     * next call; on ErrorUIText it keeps any shown data and rolls the page back.
     */
    suspend fun inbox(cursor: String?) {
        setLoading()
        when (val response =
            inboxUseCases.inboxUseCase.invoke(BATCH_FETCH_LIMIT, cursor, null, FetchPolicy.NetworkFirst)) {
            is Resource.Success -> {
                val inbox = response.data
                val inboxLink = inbox.inboxLink
                val canvasMediaPage = inbox.media
                val canvasMediaList = canvasMediaPage.canvasMedia

                setInboxOpen(inboxLink?.enabled == true)
                setInboxUrl(inboxLink?.url)

                // The list is read after the request returns, so the new page lands after items
                // already loaded; with no existing data a new list is started.
                val currentValue = inboxMediaResponse.value.toData()?.toMutableList() ?: mutableListOf()
                currentCursor = canvasMediaPage.cursor
                hasMore = canvasMediaPage.hasNextPage
                currentValue.addAll(canvasMediaList)
                setInboxMediaResponse(
                    Resource.Success(currentValue)
                )
            }

            is Resource.ErrorUIText -> {
                setErrorLoadingNextPage(response.uiText)
                decrementPage()
            }

            else -> {}
        }
    }

    fun updateInboxLink(open: Boolean) {
        viewModelScope.launch {
            updateInboxLinkSuspended(open)
        }
    }

    /**
     * On success the link state takes the requested value; on ErrorUIText it is set to the
     * opposite value and the error text is passed to the base view model.
     */
    suspend fun updateInboxLinkSuspended(open: Boolean) {
        when (val response = inboxUseCases.updateInboxUseCase.invoke(UpdateInboxLinkInput(open))) {
            is Resource.Success -> {
                setInboxOpen(open)
            }

            is Resource.ErrorUIText -> {
                setInboxOpen(!open)
                setErrorUIText(response.uiText)
            }

            else -> {}
        }
    }

    fun deleteCanvasMedia(index: Int, canvasMedia: InboxQuery.CanvasMedium) {
        viewModelScope.launch {
            deleteCanvasMediaSuspended(index, canvasMedia)
        }
    }

    /**
     * Removes the item before the delete request and puts it back at its old index only if the
     * request returns ErrorUIText. The sound id is tried before the video id, and an item with
     * neither is ignored.
     */
    suspend fun deleteCanvasMediaSuspended(index: Int, canvasMedia: InboxQuery.CanvasMedium) {
        val id = canvasMedia.fragments.canvasMediaSoundItem?.id
            ?: canvasMedia.fragments.canvasMediaVideoItem?.id ?: return
        removeFromCanvasMediaList(canvasMedia)
        when (val response = canvasMediaUseCases.deleteCanvasMediaUseCase.invoke(id)) {
            is Resource.Success -> {}
            is Resource.ErrorUIText -> {
                addToCanvasMediaList(canvasMedia, index)
                setErrorUIText(response.uiText)
            }

            else -> {}
        }
    }

    fun saveCanvasMediaVideo(index: Int, canvasMedia: InboxQuery.CanvasMedium) {
        viewModelScope.launch {
            saveCanvasMediaVideoSuspended(index, canvasMedia)
        }
    }

    /**
     * Only items with a video fragment are handled. The item leaves the list before the update
     * marks it saved; a success message follows, while ErrorUIText restores it at its index and
     * shows the error.
     */
    suspend fun saveCanvasMediaVideoSuspended(index: Int, canvasMedia: InboxQuery.CanvasMedium) {
        val id = canvasMedia.fragments.canvasMediaVideoItem?.id ?: return
        removeFromCanvasMediaList(canvasMedia)
        when (val response =
            canvasMediaVideoUseCases.updateCanvasVideoUseCase
                .invoke(id, UpdateCanvasMediaVideoInput(isSaved = Optional.present(true)))) {
            is Resource.Success -> {
                setSuccessUIText(
                    UIText.StringResource(R.string.media_save_success_message)
                )
            }

            is Resource.ErrorUIText -> {
                addToCanvasMediaList(canvasMedia, index)
                setErrorUIText(response.uiText)
            }

            else -> {}
        }
    }

    fun saveCanvasMediaSound(index: Int, canvasMedia: InboxQuery.CanvasMedium) {
        viewModelScope.launch {
            saveCanvasMediaSoundSuspended(index, canvasMedia)
        }
    }

    /**
     * Follows the same remove, request and restore-on-error flow as the video save, keyed on the
     * sound fragment id and using the sound update.
     */
    suspend fun saveCanvasMediaSoundSuspended(
        index: Int,
        canvasMedia: InboxQuery.CanvasMedium,
    ) {
        val id = canvasMedia.fragments.canvasMediaSoundItem?.id ?: return
        removeFromCanvasMediaList(canvasMedia)
        when (val response =
            canvasMediaSoundUseCases.updateCanvasSoundUseCase
                .invoke(id, UpdateCanvasMediaSoundInput(isSaved = Optional.present(true)))) {
            is Resource.Success -> {
                setSuccessUIText(
                    UIText.StringResource(R.string.media_save_success_message)
                )
            }

            is Resource.ErrorUIText -> {
                addToCanvasMediaList(canvasMedia, index)
                setErrorUIText(response.uiText)
            }

            else -> {}
        }
    }

    /**
     * The listener is removed before the player is released; the released player cannot be used
     * again.
     */
    override fun onCleared() {
        super.onCleared()
        exoPlayer.removeListener(listener)
        exoPlayer.release()
    }
}
