/*
 * Keeps the saved canvas media list in a Compose state wrapped in Resource and loads it page by
 * page from the canvas media use cases. loadInitialPage starts a fetch with a null cursor.
 * loadNextPage fetches with currentCursor, but only while no load is running and hasMore is set.
 * Each fetch calls setLoading first, then appends the returned page to whatever data is current.
 * Delete is optimistic: the item leaves the local list before the delete call, and it is added
 * back if that call fails. Each local edit copies the current data into a mutable list, changes
 * the copy and publishes it as a new Success, so edits do nothing while the state holds no data.
 */
package com.nordavan.callin.ui.library.elements.media

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.fragment.CanvasMediaItem
import com.nordavan.callin.ui.base.BasePaginationViewModel
import com.nordavan.callin.usecases.canvas.media.CanvasMediaUseCases
import com.nordavan.callin.util.Constants.BATCH_FETCH_LIMIT
import com.nordavan.callin.util.hide
import javax.inject.Inject
import kotlinx.coroutines.launch

class SavedMediaViewModel @Inject constructor(
    private val canvasMediaUseCases: CanvasMediaUseCases
) : BasePaginationViewModel() {
    /**
     * Starts as Empty; every write goes through setSavedCanvasMediaResponse, and readers use
     * savedCanvasMediaResponse from hide().
     */
    private val _savedCanvasMediaResponse =
        mutableStateOf<Resource<List<CanvasMediaItem>>>(Resource.Empty)
    val savedCanvasMediaResponse = _savedCanvasMediaResponse.hide()
    private fun setSavedCanvasMediaResponse(value: Resource<List<CanvasMediaItem>>) {
        _savedCanvasMediaResponse.value = value
    }

    /**
     * Removes the target object from saved canvas media data
     *
     * Removes the item at the given index if it has the same id, otherwise
     * removes every item with that id.
     *
     */
    private fun removeFromSavedCanvasMedia(canvasMediaItem: CanvasMediaItem, index: Int) {
        // Edits a copy of the current data and returns early when toData() yields null, so removal
        // before any page has loaded changes nothing.
        val savedCanvasMediaItems =
            savedCanvasMediaResponse.value.toData()?.toMutableList() ?: return
        val canvasMediaImage = canvasMediaItem.fragments.canvasMediaImageItem
        val canvasMediaVideo = canvasMediaItem.fragments.canvasMediaVideoItem
        val canvasMediaSound = canvasMediaItem.fragments.canvasMediaSoundItem

        // Only the first non-null fragment is matched, in the order image, video, sound; if all
        // three are null the list is republished unchanged.
        when {
            canvasMediaImage != null -> {
                // The index is tried first and then checked by id, since the list may have
                // shifted; for example, with three items and index 1 holding another item,
                // removeAll drops every item with the target id instead.
                if (savedCanvasMediaItems.size > index &&
                    savedCanvasMediaItems[index].fragments.canvasMediaImageItem?.id == canvasMediaImage.id
                ) {
                    savedCanvasMediaItems.removeAt(index)
                } else {
                    savedCanvasMediaItems.removeAll {
                        it.fragments.canvasMediaImageItem?.id == canvasMediaImage.id
                    }
                }
            }

            canvasMediaVideo != null -> {
                if (savedCanvasMediaItems.size > index &&
                    savedCanvasMediaItems[index].fragments.canvasMediaVideoItem?.id == canvasMediaVideo.id
                ) {
                    savedCanvasMediaItems.removeAt(index)
                } else {
                    savedCanvasMediaItems.removeAll {
                        it.fragments.canvasMediaVideoItem?.id == canvasMediaVideo.id
                    }
                }
            }

            canvasMediaSound != null -> {
                if (savedCanvasMediaItems.size > index &&
                    savedCanvasMediaItems[index].fragments.canvasMediaSoundItem?.id == canvasMediaSound.id
                ) {
                    savedCanvasMediaItems.removeAt(index)
                } else {
                    savedCanvasMediaItems.removeAll {
                        it.fragments.canvasMediaSoundItem?.id == canvasMediaSound.id
                    }
                }
            }
        }

        // Always publishes Success, which replaces a LoadingNextPage or ErrorLoadingNextPage state
        // that was current.
        setSavedCanvasMediaResponse(Resource.Success(savedCanvasMediaItems))
    }

    /**
     * Adds a new object to the list, if index is not null, an attempt will be made to insert it
     * at that index.
     */
    fun addToSavedCanvasMedia(canvasMediaItem: CanvasMediaItem, index: Int? = null) {
        val savedCanvasMediaItems =
            savedCanvasMediaResponse.value.toData()?.toMutableList() ?: return

        // Inserts at index only when it is below the size; with two items, index 2 or 5 both
        // append at the end.
        if (index != null && savedCanvasMediaItems.size > index) {
            savedCanvasMediaItems.add(index, canvasMediaItem)
        } else {
            savedCanvasMediaItems.add(canvasMediaItem)
        }

        setSavedCanvasMediaResponse(Resource.Success(savedCanvasMediaItems))
    }

    /**
     * Replaces object update from data in list
     */
    fun updateSavedCanvasMedia(canvasMediaItem: CanvasMediaItem) {
        val savedCanvasMediaItems =
            savedCanvasMediaResponse.value.toData()?.toMutableList() ?: return
        val canvasMediaImage = canvasMediaItem.fragments.canvasMediaImageItem
        val canvasMediaVideo = canvasMediaItem.fragments.canvasMediaVideoItem
        val canvasMediaSound = canvasMediaItem.fragments.canvasMediaSoundItem

        // Replaces only the first item whose id matches; an id that is absent leaves the list as
        // it was, though it is still republished as Success.
        when {
            canvasMediaImage != null -> {
                val index = savedCanvasMediaItems.indexOfFirst {
                    it.fragments.canvasMediaImageItem?.id == canvasMediaImage.id
                }
                if (index != -1) {
                    savedCanvasMediaItems[index] = canvasMediaItem
                }
            }

            canvasMediaVideo != null -> {
                val index = savedCanvasMediaItems.indexOfFirst {
                    it.fragments.canvasMediaVideoItem?.id == canvasMediaVideo.id
                }
                if (index != -1) {
                    savedCanvasMediaItems[index] = canvasMediaItem
                }
            }

            canvasMediaSound != null -> {
                val index = savedCanvasMediaItems.indexOfFirst {
                    it.fragments.canvasMediaSoundItem?.id == canvasMediaSound.id
                }
                if (index != -1) {
                    savedCanvasMediaItems[index] = canvasMediaItem
                }
            }
        }

        setSavedCanvasMediaResponse(Resource.Success(savedCanvasMediaItems))
    }


    /**
     * Runs at the start of every fetch so that items already loaded stay visible while a further
     * page loads.
     */
    override fun setLoading() {
        when (val result = savedCanvasMediaResponse.value) {
            // If there is existing data, mark that we're loading next page
            is Resource.Success -> {
                setSavedCanvasMediaResponse(
                    Resource.LoadingNextPage(
                        result.data
                    )
                )
            }
            // If the loading next page failed, let's give it a chance to reattempt loading next page
            is Resource.ErrorLoadingNextPage -> {
                setSavedCanvasMediaResponse(
                    Resource.LoadingNextPage(
                        result.data
                    )
                )
            }
            // In any other case, show the full loading state
            else -> {
                // Covers Empty, Loading, ErrorUIText and LoadingNextPage.
                setSavedCanvasMediaResponse(Resource.Loading())
            }
        }
    }

    /**
     * On failure, loaded items are kept and the state becomes ErrorLoadingNextPage; with no data
     * it shows the error text, and if errorUIText is also null the state is left unchanged.
     */
    override fun setErrorLoadingNextPage(errorUIText: UIText?) {
        val data = savedCanvasMediaResponse.value.toData()
        if (data != null) {
            setSavedCanvasMediaResponse(Resource.ErrorLoadingNextPage(data))
        } else {
            setSavedCanvasMediaResponse(Resource.ErrorUIText(errorUIText ?: return))
        }
    }

    /**
     * Setting Empty after resetData makes setLoading choose the full Loading state instead of
     * LoadingNextPage.
     */
    override fun loadInitialPage() {
        resetData()
        setSavedCanvasMediaResponse(Resource.Empty)
        dataFetchJob = viewModelScope.launch {
            savedCanvasMediaSuspended(null)
        }
    }

    override fun loadNextPage() {
        // Prevents overlapping page requests and stops once the last page has reported no next
        // page.
        if (!savedCanvasMediaResponse.value.isLoading() && hasMore) {
            Log.d("SavedMediaViewModel", "loadNextPage: triggered")
            dataFetchJob = viewModelScope.launch {
                savedCanvasMediaSuspended(currentCursor)
            }
        }
    }

    /**
     * Shared by the first load and later pages; the cursor is null for the first page and
     * currentCursor afterwards.
     */
    suspend fun savedCanvasMediaSuspended(cursor: String?) {
        setLoading()

        val result = canvasMediaUseCases.savedCanvasMediaUseCase(
            limit = BATCH_FETCH_LIMIT,
            cursor = cursor,
            policy = FetchPolicy.NetworkFirst
        )

        when (result) {
            is Resource.Success -> {
                // Reads the data current when the result arrives, so local removes or adds made
                // during the fetch are kept; with 20 items loaded and a page of 20 returned, the
                // list grows to 40.
                val existingData = savedCanvasMediaResponse.value.toData()?.toMutableList() ?: mutableListOf()
                val allEntities = result.data.canvasMedia.map { it.fragments.canvasMediaItem }

                // Update cursor and hasMore based on the paginated result
                currentCursor = result.data.cursor
                // A false hasNextPage makes loadNextPage ignore later calls until loadInitialPage
                // runs again.
                hasMore = result.data.hasNextPage

                // Append new entities to the existing data
                existingData.addAll(allEntities)

                setSavedCanvasMediaResponse(
                    Resource.Success(
                        data = existingData
                    )
                )
            }

            is Resource.ErrorUIText -> {
                // A failed page keeps the existing items through setErrorLoadingNextPage rather
                // than clearing them.
                setErrorLoadingNextPage(result.uiText)
            }

            is Resource.Loading,
            is Resource.Empty,
            is Resource.LoadingNextPage,
            is Resource.ErrorLoadingNextPage,
                -> {}
        }
    }

    /**
     * Fire-and-forget wrapper that runs the delete in viewModelScope.
     */
    fun deleteCanvasMedia(
        canvasMediaItem: CanvasMediaItem,
        index: Int
    ) {
        viewModelScope.launch {
            deleteCanvasMediaSuspended(canvasMediaItem, index)
        }
    }

    suspend fun deleteCanvasMediaSuspended(
        canvasMediaItem: CanvasMediaItem,
        index: Int
    ) {
        // Picks the id in the order image, video, sound; with no id at all it returns before
        // touching the list or calling the use case.
        val mediaId = when {
            canvasMediaItem.fragments.canvasMediaImageItem?.id != null ->
                canvasMediaItem.fragments.canvasMediaImageItem.id

            canvasMediaItem.fragments.canvasMediaVideoItem != null ->
                canvasMediaItem.fragments.canvasMediaVideoItem.id

            else -> canvasMediaItem.fragments.canvasMediaSoundItem?.id
        } ?: return

        // Removes the item before the network call so the list updates at once.
        removeFromSavedCanvasMedia(canvasMediaItem, index)

        val result = canvasMediaUseCases.deleteCanvasMediaUseCase(
            canvasMediaId = mediaId
        )

        when (result) {
            is Resource.ErrorUIText -> {
                setErrorUIText(result.uiText)
                // Rolls back by reinserting at the original index, or at the end if the list has
                // since shrunk to that index or below; only this one item is put back, even if
                // removeAll dropped several.
                addToSavedCanvasMedia(canvasMediaItem, index)
            }

            is Resource.Success -> {}
            is Resource.Empty -> {}
            is Resource.Loading -> {}
            is Resource.LoadingNextPage -> {}
            is Resource.ErrorLoadingNextPage -> {}
        }
    }
}
