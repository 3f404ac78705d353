/*
 * Holds the state of a media-adding screen: a picked image URI and pick error, the selected tab, a
 * search query, a chosen photo and a paged photo list fetched from the repository. Each load goes
 * through loadData, which cancels the previous job, waits a debounce delay, then calls
 * searchPhotos for a non-blank query or photos otherwise. Both set a loading state, append a page
 * on success, and on failure record an error and step the page back. The page counter and hasMore
 * flag are shared: setSearchQuery resets them, and checkAndLoadNextPageIfRequired advances the
 * page as scrolling nears the end.
 */
package com.nordavan.callin.ui.room.elements.media.create

import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.nordavan.callin.R
import com.nordavan.callin.data.models.PhotoItem
import com.nordavan.callin.data.models.PhotosResult
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseUnsplashRepository
import com.nordavan.callin.data.restapi.networkresponse.NetworkResponse
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.models.CanvasMediaImageType
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.util.Constants.SEARCH_DEBOUNCE_DURATION
import com.nordavan.callin.util.hide
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AddMediaViewModel @Inject constructor(
    private val unsplashRepository: BaseUnsplashRepository
) : BaseViewModel() {

    private val _imageUri = mutableStateOf<Uri?>(null)
    val imageUri = _imageUri.hide()

    private val _imagePickError = mutableStateOf<String?>(null)
    val imagePickError = _imagePickError.hide()

    /**
     * The default tab is the ordinal of CanvasMediaImageType.UPLOADED, so tab indexes follow that
     * enum's order.
     */
    private val _selectedTabIndex: MutableState<Int> = mutableStateOf(CanvasMediaImageType.UPLOADED.ordinal)
    val selectedTabIndex = _selectedTabIndex.hide()

    private val _searchQuery = mutableStateOf(TextFieldValue())
    val searchQuery = _searchQuery.hide()

    /**
     * Starts as Resource.Empty; loadData's no-query branch loads page 1 only while the state is
     * still Empty.
     */
    private val _photosResponse = mutableStateOf<Resource<List<PhotoItem>>>(Resource.Empty)
    val photoListResponse = _photosResponse
    
    private val _selectedPhoto = mutableStateOf<PhotoItem?>(null)
    val selectedPhoto = _selectedPhoto

    /**
     * 1-based page number of the last page requested, expected to hold 20 items each.
     */
    private var page = 1
    /**
     * Set to false once a page returns fewer than 20 items; only setSearchQuery sets it back to
     * true.
     */
    private var hasMore = true
    /**
     * Holds the single pending load so that each new loadData call can cancel it.
     */
    private var searchJob: Job? = null

    init {
        // With an empty query, page 1 and an Empty state, this runs photos(1) after the debounce.
        loadData("", page)
    }

    private fun setPage(value: Int) {
        page = value
    }

    private fun setLoading() {
        // Keeps already loaded items visible by wrapping them in LoadingNextPage; any other state
        // becomes a plain Loading with no items.
        when (val state = photoListResponse.value) {
            is Resource.Success -> {
                setPhotoListResponse(Resource.LoadingNextPage(state.data))
            }

            is Resource.ErrorLoadingNextPage -> {
                setPhotoListResponse(Resource.LoadingNextPage(state.data))
            }

            else -> {
                setPhotoListResponse(Resource.Loading())
            }
        }
    }

    private fun setErrorLoadingNextPage(errorUIText: UIText) {
        // When the current state carries items, they are kept and the error text is not shown;
        // only with no items does the error text become the state.
        photoListResponse.value.toData()?.let {
            setPhotoListResponse(Resource.ErrorLoadingNextPage(data = it))
        } ?: run {
            setPhotoListResponse(Resource.ErrorUIText(errorUIText))
        }
    }

    private fun incrementPage() {
        setPage(page + 1)
    }
    
    private fun decrementPage() {
        // Keeps the page from dropping below 1.
        if (page > 1) {
            setPage(page - 1)
        }
    }
    
    private fun setPhotoListResponse(newState: Resource<List<PhotoItem>>) {
        _photosResponse.value = newState
    }

    private fun addPhotosToList(newItems: List<PhotoItem>) {
        // Copies the current items and appends the new page, e.g. 20 loaded plus 20 new gives
        // Success with 40 items.
        photoListResponse.value.toData()?.toMutableList()?.let {
            it.addAll(newItems)
            setPhotoListResponse(Resource.Success(it))
        } ?: run {
            setPhotoListResponse(Resource.Success(newItems))
        }
    }

    fun setImageUri(uri: Uri?) {
        _imageUri.value = uri
    }

    fun setImagePickError(value: String?) {
        _imagePickError.value = value
    }

    fun setSearchQuery(value: TextFieldValue) {
        _searchQuery.value = value
        // Page, hasMore and the list are reset before loading, so a new query starts from page 1
        // with an empty list, and a cleared query passes loadData's Empty check to reload page 1.
        setPage(1)
        hasMore = true
        setPhotoListResponse(Resource.Empty)
        loadData(value.text, page)
    }

    fun setSelectedTabIndex(value: Int) {
        _selectedTabIndex.value = value
    }
    
    fun setSelectedPhoto(photoItem: PhotoItem) {
        selectedPhoto.value = photoItem
    }

    fun checkAndLoadNextPageIfRequired(
        position: Int,
        query: String
    ) {
        // Only trigger when we're close to the end of the list (within threshold)
        val currentThreshold = page * 20

        // The isLoading check stops repeated triggers while a page is still being fetched.
        val shouldLoadMore = position + 1 >= currentThreshold && !photoListResponse.value.isLoading()

        if (shouldLoadMore) {
            // The page is raised before loading; a failed load lowers it again so the same page is
            // requested next time.
            incrementPage()
            Log.d("AddMediaViewModel", "NextPage: triggered: $page")

            if (page > 1 && hasMore) {
                loadData(query, page)
            }
        }
    }

    private fun loadData(query: String, page: Int) {
        // Cancelling here means rapid calls keep restarting the debounce delay, and only the last
        // one fetches.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Debounce rapid successive calls
            delay(SEARCH_DEBOUNCE_DURATION)

            if (query.isNotBlank()) {
                // Search query present
                searchPhotos(query, page)
            } else {
                // No search query
                if (page == 1 && photoListResponse.value is Resource.Empty) {
                    photos(page)
                } else if (page > 1) {
                    photos(page)
                }
            }
        }
    }

    suspend fun photos(pageNumber: Int) {
        setLoading()

        try {
            val response = unsplashRepository.photos(pageNumber)
            when (response) {
                is NetworkResponse.Success -> {
                    val photoItems = response.body as List<PhotoItem>
                    
                    // Check if we've reached the end of available photos
                    if (photoItems.size < 20) {
                        // A page shorter than the 20-item page size is taken as the last one,
                        // which stops further next-page loads.
                        hasMore = false
                    }

                    addPhotosToList(photoItems)
                }

                else -> {
                    setErrorLoadingNextPage(UIText.StringResource(R.string.fetching_photos_error))
                    decrementPage()
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so a job cancelled by a newer loadData stops quietly instead of being shown
            // as a fetch error.
            throw e
        } catch (e: Exception) {
            setErrorLoadingNextPage(UIText.StringResource(R.string.fetching_photos_error))
            decrementPage()
        }
    }

    suspend fun searchPhotos(
        query: String,
        pageNumber: Int
    ) {
        setLoading()

        try {
            val response = unsplashRepository.searchPhotos(query, pageNumber)
            when (response) {
                is NetworkResponse.Success -> {
                    // Search responses wrap the page in a PhotosResult, whose photoItems are
                    // appended like plain photo pages.
                    val photosResult = response.body as PhotosResult
                    val photoItems = photosResult.photoItems
                    
                    // Check if we've reached the end of available photos
                    if (photoItems.size < 20) {
                        hasMore = false
                    }

                    addPhotosToList(photoItems)
                }

                else -> {
                    // Same failure handling as photos, but with the search error text.
                    setErrorLoadingNextPage(UIText.StringResource(R.string.searching_photos_error))
                    decrementPage()
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            setErrorLoadingNextPage(UIText.StringResource(R.string.searching_photos_error))
            decrementPage()
        }
    }
}
