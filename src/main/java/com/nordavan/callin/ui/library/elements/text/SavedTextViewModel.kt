/*
 * Keeps a paginated list of saved canvas text items as observable Compose state and edits that
 * list in place for adds, updates and deletes. Pages come from CanvasTextUseCases with a batch
 * limit and cursor. Each successful page is appended to the current list, and the cursor and
 * hasMore flag move forward. Loading and error states carry the loaded items along, so the list
 * stays visible. A delete removes the item locally before the network call and puts it back if the
 * call returns an error.
 */
package com.nordavan.callin.ui.library.elements.text

import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.fragment.CanvasTextItem
import com.nordavan.callin.ui.base.BasePaginationViewModel
import com.nordavan.callin.usecases.canvas.text.CanvasTextUseCases
import com.nordavan.callin.util.Constants.BATCH_FETCH_LIMIT
import com.nordavan.callin.util.hide
import javax.inject.Inject
import kotlinx.coroutines.launch

class SavedTextViewModel @Inject constructor(
    private val canvasTextUseCases: CanvasTextUseCases
) : BasePaginationViewModel() {

    /**
     * Starts as Resource.Empty. Every write goes through setSavedCanvasTextResponse, and callers
     * observe only the read-only savedCanvasTextResponse.
     */
    private val _savedCanvasTextResponse =
        mutableStateOf<Resource<List<CanvasTextItem>>>(Resource.Empty)
    val savedCanvasTextResponse: State<Resource<List<CanvasTextItem>>> =
        _savedCanvasTextResponse.hide()

    private fun setSavedCanvasTextResponse(value: Resource<List<CanvasTextItem>>) {
        _savedCanvasTextResponse.value = value
    }

    /**
     * Does nothing when the current state holds no data. Example: deleting id 7 at index 3 from a
     * two-item list fails the size check, so every item with id 7 is removed instead.
     */
    private fun removeFromSavedCanvasText(canvasTextItem: CanvasTextItem, index: Int) {
        savedCanvasTextResponse.value.toData()?.toMutableList()?.let { texts ->
            // Falls back to matching by id when the index no longer points at the item
            if (texts.size > index && texts[index].id == canvasTextItem.id) {
                texts.removeAt(index)
            } else {
                texts.removeAll { it.id == canvasTextItem.id }
            }
            setSavedCanvasTextResponse(Resource.Success(texts))
        }
    }

    /**
     * A null index, or one at or past the list size, appends the item to the end. With no loaded
     * data the call does nothing.
     */
    fun addToSavedCanvasText(canvasTextItem: CanvasTextItem, index: Int? = null) {
        savedCanvasTextResponse.value.toData()?.toMutableList()?.let { texts ->
            if (index != null && texts.size > index) {
                texts.add(index, canvasTextItem)
            } else {
                texts.add(canvasTextItem)
            }
            setSavedCanvasTextResponse(Resource.Success(texts))
        }
    }

    /**
     * Replaces only the first item with a matching id and leaves the state unchanged when no item
     * matches.
     */
    fun updateSavedCanvasText(canvasTextItem: CanvasTextItem) {
        savedCanvasTextResponse.value.toData()?.toMutableList()?.let { texts ->
            val index = texts.indexOfFirst { it.id == canvasTextItem.id }
            if (index != -1) {
                texts[index] = canvasTextItem
                setSavedCanvasTextResponse(Resource.Success(texts))
            }
        }
    }

    /**
     * Existing items move into LoadingNextPage so they stay on screen. Only a state without a list
     * becomes a plain Loading.
     */
    override fun setLoading() {
        savedCanvasTextResponse.value.let {
            when (it) {
                is Resource.Success -> {
                    setSavedCanvasTextResponse(Resource.LoadingNextPage(it.data))
                }
                is Resource.ErrorLoadingNextPage -> {
                    setSavedCanvasTextResponse(Resource.LoadingNextPage(it.data))
                }
                else -> {
                    setSavedCanvasTextResponse(Resource.Loading())
                }
            }
        }
    }

    /**
     * When items are present, the error text is dropped and the list is kept. When there are no
     * items and errorUIText is null, the state is left unchanged.
     */
    override fun setErrorLoadingNextPage(errorUIText: UIText?) {
        savedCanvasTextResponse.value.toData()?.let { currentData ->
            setSavedCanvasTextResponse(Resource.ErrorLoadingNextPage(currentData))
        } ?: setSavedCanvasTextResponse(Resource.ErrorUIText(errorUIText ?: return))
    }

    override fun loadInitialPage() {
        // Clearing to Empty first makes the fetch's setLoading produce a plain Loading, so the new
        // page is not appended to old items.
        resetData()
        setSavedCanvasTextResponse(Resource.Empty)
        dataFetchJob = viewModelScope.launch {
            savedCanvasTextSuspended(null)
        }
    }

    override fun loadNextPage() {
        // Skips the call while a load is already running or after the last page reported no next
        // page.
        if (!savedCanvasTextResponse.value.isLoading() && hasMore) {
            Log.d("SavedTextViewModel", "loadNextPage: triggered")
            dataFetchJob = viewModelScope.launch {
                savedCanvasTextSuspended(cursor = currentCursor)
            }
        }
    }

    suspend fun savedCanvasTextSuspended(cursor: String?) {
        setLoading()
        when (val result = canvasTextUseCases.savedCanvasTextUseCase(BATCH_FETCH_LIMIT, cursor, FetchPolicy.NetworkFirst)) {
            is Resource.Success -> {
                val data = result.data ?: return
                // Read after the request completes, so the page is appended to whatever list the
                // state holds at that moment, or to a new list.
                val currentData = savedCanvasTextResponse.value.toData()?.toMutableList() ?: mutableListOf()
                val newItems = data.texts.map { it.fragments.canvasTextItem }
                currentCursor = data.cursor
                hasMore = data.hasNextPage
                currentData.addAll(newItems)
                setSavedCanvasTextResponse(Resource.Success(currentData))
            }
            is Resource.ErrorUIText -> {
                setErrorLoadingNextPage(result.uiText)
            }
            else -> {}
        }
    }

    fun deleteCanvasText(canvasTextItem: CanvasTextItem, index: Int) {
        viewModelScope.launch { deleteCanvasTextSuspended(canvasTextItem, index) }
    }

    // Removes the item locally first and puts it back if the delete fails
    suspend fun deleteCanvasTextSuspended(canvasTextItem: CanvasTextItem, index: Int) {
        removeFromSavedCanvasText(canvasTextItem, index)
        when (val result = canvasTextUseCases.deleteCanvasTextUseCase(canvasTextItem.id)) {
            is Resource.ErrorUIText -> {
                setErrorUIText(result.uiText)
                // Puts the item back at its original index. If the list has since shrunk to that
                // size or smaller, the item is appended instead.
                addToSavedCanvasText(canvasTextItem, index)
            }
            else -> {}
        }
    }

}
