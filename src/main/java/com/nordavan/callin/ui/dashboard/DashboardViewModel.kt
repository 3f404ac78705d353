/*
 * Holds the dashboard's two paged lists, videos and clips, as Compose state, each with its own
 * cursor, page counter, has-more flag and fetch job. The search setters and loadVideos/loadClips
 * reset paging when asked to refresh, cancel the previous job and launch videos() or clips().
 * Those publish a loading state, call the use case with the stored cursor and append the returned
 * page to the current list. A clip list containing PUBLISHING clips schedules a delayed first-page
 * refetch whose results are merged by id. Video deletion removes the item locally first and puts
 * it back if the use case reports an error.
 */
package com.nordavan.callin.ui.dashboard

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.fragment.ClipItem
import com.nordavan.callin.fragment.VideoItem
import com.nordavan.callin.type.ClipStatus
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.ui.videos.edit.VideoData
import com.nordavan.callin.usecases.clips.ClipUseCases
import com.nordavan.callin.usecases.videos.VideoUseCases
import com.nordavan.callin.util.Constants.BATCH_FETCH_LIMIT
import com.nordavan.callin.util.Constants.SEARCH_DEBOUNCE_DURATION
import com.nordavan.callin.util.hide
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val videoUseCases: VideoUseCases,
    private val clipUseCases: ClipUseCases
): BaseViewModel() {
    private val TAG = "DashboardViewModel"

    /**
     * Kept so a newer load can cancel a pending debounce or fetch before starting its own.
     */
    private var videoFetchJob: Job? = null
    private var clipFetchJob: Job? = null
    /**
     * Guards fetchAndUpdateInProgressDrafts so overlapping polls do not run it twice at once.
     */
    private var isFetchingPublishingClips = false

    /**
     * Set from the last page's hasNextPage and reset to true on refresh; the next-page checks stop
     * fetching while it is false.
     */
    private var videoHasMore: Boolean = true
    private var clipHasMore: Boolean = true

    /**
     * Null means the next fetch starts from the first page; refresh sets it back to null.
     */
    private var videoCurrentCursor: String? = null
    private var clipCurrentCursor: String? = null

    private var videoPage: Int = 1
    private var clipPage: Int = 1

    private val _videoListResponse = mutableStateOf<Resource<List<VideoItem>>>(Resource.Empty)
    val videoListResponse: State<Resource<List<VideoItem>>> = _videoListResponse.hide()
    private fun setVideoListResponse(value: Resource<List<VideoItem>>) { _videoListResponse.value = value }

    private val _deleteVideoResponse = mutableStateOf<Resource<Boolean>>(Resource.Empty)
    val deleteVideoResponse: State<Resource<Boolean>> = _deleteVideoResponse.hide()
    private fun setDeleteVideoResponse(value: Resource<Boolean>) {
        _deleteVideoResponse.value = value

        // Errors are also passed to setErrorUIText in addition to being stored here.
        if (value is Resource.ErrorUIText) {
            setErrorUIText(value.uiText)
        }
    }

    private val _clipListResponse = mutableStateOf<Resource<List<ClipItem>>>(Resource.Empty)
    val clipListResponse: State<Resource<List<ClipItem>>> = _clipListResponse.hide()
    private fun setClipListResponse(value: Resource<List<ClipItem>>) {
        _clipListResponse.value = value
        // Every Success, whether it comes from paging, a deletion or a poll, rechecks for
        // publishing clips, and this is what keeps the polling loop going.
        if (value is Resource.Success) {
            checkPublishingClips(value.data)
        }
    }

    private val _isRefreshing: MutableState<Boolean> = mutableStateOf(false)
    val isRefreshing: State<Boolean> = _isRefreshing.hide()
    private fun setRefreshing(value: Boolean) { _isRefreshing.value = value }

    private val _videoSearchQuery: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue())
    val videoSearchQuery: State<TextFieldValue> = _videoSearchQuery.hide()
    fun setVideoSearchQuery(value: TextFieldValue) {
        _videoSearchQuery.value = value
        // A blank query cancels any pending search and clears the list to Empty instead of loading
        // an unfiltered list.
        if (value.text.isBlank()) {
            videoFetchJob?.cancel()
            setVideoListResponse(Resource.Empty)
        }else {
            // refresh = true resets the cursor so the search starts from the first page, and the
            // non-empty text makes loadVideos debounce.
            loadVideos(isPullToRefresh = false, refresh = true, videoSearchQuery = value.text)
        }
    }

    private val _clipSearchQuery: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue())
    val clipSearchQuery: State<TextFieldValue> = _clipSearchQuery.hide()
    fun setClipSearchQuery(value: TextFieldValue) {
        _clipSearchQuery.value = value
        if (value.text.isBlank()) {
            clipFetchJob?.cancel()
            setClipListResponse(Resource.Empty)
        }else {
            loadClips(isPullToRefresh = false, refresh = true, clipSearchQuery = value.text)
        }
    }

    private val _selectedTabType = mutableStateOf(DashboardListType.VIDEOS)
    val selectedTabType: State<DashboardListType> = _selectedTabType.hide()
    fun setSelectedTabType(value: DashboardListType) { _selectedTabType.value = value }

    private val _showCreateTemplateSuccessMessage = mutableStateOf<Boolean?>(null)
    val showCreateTemplateSuccessMessage: State<Boolean?> = _showCreateTemplateSuccessMessage.hide()

    /**
     * Items already shown are kept inside LoadingNextPage, so the screen can show a footer
     * spinner. Empty or error states become plain Loading, as on the first page after a refresh.
     */
    private fun setVideoListLoading() {
        val videoList = videoListResponse.value
        if (videoList is Resource.Success) {
            setVideoListResponse(Resource.LoadingNextPage(videoList.data))
        }else if (videoList is Resource.ErrorLoadingNextPage) {
            setVideoListResponse(Resource.LoadingNextPage(videoList.data))
        }else {
            setVideoListResponse(Resource.Loading())
        }
    }

    private fun setClipListLoading() {
        val clipList = clipListResponse.value
        if (clipList is Resource.Success) {
            setClipListResponse(Resource.LoadingNextPage(clipList.data))
        }else if (clipList is Resource.ErrorLoadingNextPage) {
            setClipListResponse(Resource.LoadingNextPage(clipList.data))
        }else {
            setClipListResponse(Resource.Loading())
        }
    }

    private fun incrementVideoPage() { videoPage++ }

    private fun incrementClipPage() { clipPage++ }

    private fun decrementVideoPage() { if (videoPage > 1) videoPage-- }

    private fun decrementClipPage() { if (clipPage > 1) clipPage-- }

    /**
     * A failed later page keeps the loaded items, because setVideoListLoading wrapped them in
     * LoadingNextPage before the fetch. A failed first page has no data and shows the error text.
     */
    private fun setVideoErrorLoadingNextPage(errorUIText: UIText) {
        val lastList = videoListResponse.value.toData()
        if (lastList != null) {
            setVideoListResponse(Resource.ErrorLoadingNextPage(lastList))
        }else {
            setVideoListResponse(Resource.ErrorUIText(errorUIText))
        }
    }

    private fun setClipErrorLoadingNextPage(errorUIText: UIText) {
        val lastList = clipListResponse.value.toData()
        if (lastList != null) {
            setClipListResponse(Resource.ErrorLoadingNextPage(lastList))
        }else {
            setClipListResponse(Resource.ErrorUIText(errorUIText))
        }
    }

    fun loadVideos(isPullToRefresh: Boolean, refresh: Boolean, videoSearchQuery: String?) {
        // User searching should be able to query
        // Standard nextPage load should check if it already loading
        if (videoSearchQuery == null && videoListResponse.value.isLoading()) return
        // Turns the pull indicator on only for pull-to-refresh; videos() turns it off once the use
        // case returns.
        setRefreshing(isPullToRefresh)
        // Resetting here, before launch, means the coroutine reads a null cursor and appends to an
        // empty list.
        if (isPullToRefresh || refresh) {
            refreshVideos()
        }
        videoFetchJob?.cancel()
        videoFetchJob = viewModelScope.launch {
            // Only a non-empty query waits; if another keystroke cancels the job during the delay,
            // no request is made.
            if (!videoSearchQuery.isNullOrEmpty())
                delay(SEARCH_DEBOUNCE_DURATION)
            // The cursor is read inside the coroutine, after any refresh above has cleared it.
            videos(cursor = videoCurrentCursor, videoSearchQuery = videoSearchQuery)
        }
    }

    fun loadClips(isPullToRefresh: Boolean, refresh: Boolean, clipSearchQuery: String?) {
        // User searching should be able to query
        // Standard nextPage load should check if it already loading
        if (clipSearchQuery == null && clipListResponse.value.isLoading()) return

        setRefreshing(isPullToRefresh)
        if (isPullToRefresh || refresh) {
            refreshClips()
        }
        clipFetchJob?.cancel()
        clipFetchJob = viewModelScope.launch {
            if (!clipSearchQuery.isNullOrEmpty())
                delay(SEARCH_DEBOUNCE_DURATION)
            clips(cursor = clipCurrentCursor, clipSearchQuery = clipSearchQuery)
        }
    }

    private fun refreshClips() {
        clipHasMore = true
        clipCurrentCursor = null
        setClipListResponse(Resource.Empty)
        clipPage = 1
    }

    private fun refreshVideos() {
        videoHasMore = true
        videoCurrentCursor = null
        setVideoListResponse(Resource.Empty)
        videoPage = 1
    }

    fun checkAndLoadVideoNextPageIfRequired(position: Int, videoSearchQuery: String?) {
        // Pages hold 10 items. With 10 loaded, position 9 gives 9 + 1 >= 10, so page 2 is requested
        // when the last loaded item shows.
        if (position + 1 >= (videoListResponse.value.toData()?.size ?: 0) && !videoListResponse.value.isLoading()) {
            // The page is incremented before the has-more check, so afterwards videoPage is at
            // least 2 and the fetch depends only on videoHasMore.
            incrementVideoPage()
            if (videoPage > 1 && videoHasMore) {
                Log.d(TAG, "Videos NextPage: triggered: ${videoPage}")
                // No debounce here; the job is stored so a later loadVideos can cancel it.
                videoFetchJob = viewModelScope.launch {
                    videos(cursor = videoCurrentCursor, videoSearchQuery = videoSearchQuery)
                }
            }
        }
    }

    fun checkAndLoadClipNextPageIfRequired(position: Int, clipSearchQuery: String?) {
        // The clip trigger uses the page counter rather than the loaded size: on page 2 it fires
        // at position 2 × BATCH_FETCH_LIMIT − 1.
        if (position + 1 >= (clipPage * BATCH_FETCH_LIMIT) && !clipListResponse.value.isLoading()) {
            incrementClipPage()
            if (clipPage > 1 && clipHasMore) {
                Log.d(TAG, "Clips NextPage: triggered: ${clipPage}")
                clipFetchJob = viewModelScope.launch {
                    clips(cursor = clipCurrentCursor, clipSearchQuery = clipSearchQuery)
                }
            }
        }
    }

    suspend fun videos(cursor: String?, videoSearchQuery: String?) {
        // Publishing a loading state first makes the isLoading checks in the next-page methods
        // reject repeat triggers until this fetch ends.
        setVideoListLoading()
        val result = videoUseCases.videosUseCase(
            limit = BATCH_FETCH_LIMIT,
            cursor = cursor,
            videoSearchQuery = videoSearchQuery,
            policy = FetchPolicy.NetworkFirst
        )
        // The refresh indicator is cleared whatever the result.
        setRefreshing(false)
        if (result is Resource.Success) {
            val videos = result.data.videos.map { it.fragments.videoItem }
            videoHasMore = result.data.hasNextPage
            videoCurrentCursor = result.data.cursor

            // Appends to the items carried by the current LoadingNextPage state, or to a new list
            // after a refresh.
            val videosList = videoListResponse.value.toData()?.toMutableList() ?: mutableListOf()
            videosList.addAll(videos)
            setVideoListResponse(Resource.Success(videosList))
        } else if (result is Resource.ErrorUIText) {
            // Decrementing lets the next threshold crossing retry the same page with the unchanged
            // cursor. A result that is neither Success nor ErrorUIText leaves the loading state in
            // place.
            setVideoErrorLoadingNextPage(result.uiText)
            decrementVideoPage()
        }
    }

    suspend fun clips(cursor: String?, clipSearchQuery: String?) {
        // Same flow as videos(): loading state, fetch with the stored cursor, then append or keep
        // the data on error.
        setClipListLoading()
        val result = clipUseCases.clipsUseCase(
            limit = BATCH_FETCH_LIMIT,
            cursor = cursor,
            clipSearchQuery = clipSearchQuery,
            policy = FetchPolicy.NetworkFirst
        )
        setRefreshing(false)
        if (result is Resource.Success) {
            val clips = result.data.clips.map { it.fragments.clipItem }
            clipHasMore = result.data.hasNextPage
            clipCurrentCursor = result.data.cursor

            val clipsList = clipListResponse.value.toData()?.toMutableList() ?: mutableListOf()
            clipsList.addAll(clips)
            // This Success also passes through checkPublishingClips and may start polling.
            setClipListResponse(Resource.Success(clipsList))
        } else if (result is Resource.ErrorUIText) {
            setClipErrorLoadingNextPage(result.uiText)
            decrementClipPage()
        }
    }

    private fun checkPublishingClips(clips: List<ClipItem>) {
        // Each call that finds a PUBLISHING clip launches its own job; these jobs are not stored,
        // so loadClips does not cancel them.
        val hasInProgressDrafts = clips.any { it.status == ClipStatus.PUBLISHING }
        if (hasInProgressDrafts) {
            viewModelScope.launch {
                delay(5000) // Poll every 5 seconds
                fetchAndUpdateInProgressDrafts()
            }
        }
    }

    /**
     * Refetches only the first page to pick up status changes of clips still publishing.
     */
    private suspend fun fetchAndUpdateInProgressDrafts() {
        // Prevent concurrent fetch operations
        if (isFetchingPublishingClips) return
        isFetchingPublishingClips = true

        // NetworkOnly skips the Apollo cache so status changes are seen, and the on-screen search
        // filter is kept, with blank sent as null.
        val result = clipUseCases.clipsUseCase(
            cursor = null,
            clipSearchQuery = clipSearchQuery.value.text.ifBlank { null },
            limit = BATCH_FETCH_LIMIT,
            policy = FetchPolicy.NetworkOnly
        )

        if (result is Resource.Success) {
            val freshClips = result.data.clips.map { it.fragments.clipItem }

            // The state is reread after the network wait. If a refresh or page load left it not
            // Success, the poll result is dropped.
            val latestClips = clipListResponse.value
            if (latestClips !is Resource.Success) {
                isFetchingPublishingClips = false
                return
            }
            // Merge by id, fresh clips replacing the current ones
            val mergedClips = HashMap(latestClips.data.associateBy { it.id })
            freshClips.forEach { freshClip ->
                mergedClips[freshClip.id] = freshClip
            }

            // Get the distinct values in createdAt descending order
            val updatedClips = mergedClips.values.sortedByDescending { it.createdAt }
            // Publishing Success reruns checkPublishingClips: polling continues every 5 seconds
            // while any clip is PUBLISHING and stops once none is.
            setClipListResponse(Resource.Success(updatedClips))
        } else if (result is Resource.ErrorUIText) {
            // Republishes the current value unchanged; if it is Success, another poll is scheduled
            // 5 seconds later.
            setClipListResponse(clipListResponse.value)
        }

        // Reached after a success or an error; the early return above clears the flag itself.
        isFetchingPublishingClips = false
    }

    fun deleteVideo(index: Int, video: VideoItem) {
        // Optimistic removal: the item disappears before the request completes.
        removeFromVideoList(index, video)
        viewModelScope.launch {
            setDeleteVideoResponse(Resource.Loading())
            val result = videoUseCases.deleteVideoUseCase(video.id)
            // On failure the video is reinserted at its old index, and setDeleteVideoResponse then
            // forwards the error text.
            if (result is Resource.ErrorUIText)
                addToVideoList(index, video)
            setDeleteVideoResponse(result)
        }
    }

    private fun removeFromVideoList(index: Int, video: VideoItem) {
        val videoList = videoListResponse.value.toData()?.toMutableList()
        if (videoList == null) return
        // The given index is trusted only if it still holds this id; otherwise the list may have
        // shifted, so the item is found by id. If neither finds it, the list is republished as
        // Success unchanged.
        val isTheSameVideoOnIndex = videoList.size > index && videoList[index].id == video.id
        if (isTheSameVideoOnIndex) {
            videoList.removeAt(index)
        }else {
            val removeIndex = videoList.indexOfFirst { it.id == video.id }
            if (removeIndex != -1)
                videoList.removeAt(removeIndex)
        }
        setVideoListResponse(Resource.Success(videoList))
    }

    private fun addToVideoList(index: Int, video: VideoItem) {
        val videoList = videoListResponse.value.toData()?.toMutableList() ?: return
        // Inserts at the old index when it is within range, otherwise appends. Example: deleting
        // index 4 of 5 leaves size 4, so 4 > 4 is false and the append restores the same position.
        if (videoList.size > index) {
            videoList.add(index, video)
        }else {
            videoList.add(video)
        }
        setVideoListResponse(Resource.Success(videoList))
    }

    fun updateVideoInList(videoData: VideoData) {
        // Only title and description change, matched by id, with a null description stored as an
        // empty string; an id not in the list leaves the state untouched.
        val videoList = videoListResponse.value.toData()?.toMutableList() ?: return
        val index = videoList.indexOfFirst { it.id == videoData.id }
        if (index != -1) {
            videoList[index] = videoList[index].copy(
                title = videoData.title,
                description = videoData.description ?: ""
            )
            setVideoListResponse(Resource.Success(videoList))
        }
    }

}
