/*
 * Holds the paged list of saved canvas themes as one Compose state value and edits that list in
 * place for updates and deletes. loadInitialPage and loadNextPage launch
 * savedCanvasThemesSuspended, which marks loading, asks the use case for ten items after the given
 * cursor and appends them to whatever list the state already holds. The cursor, hasMore and
 * dataFetchJob come from the base pagination class. Deleting removes the item locally first and
 * puts it back if the use case returns an error.
 */
package com.nordavan.callin.ui.library.theme

import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.fragment.CanvasThemeItem
import com.nordavan.callin.ui.base.BasePaginationViewModel
import com.nordavan.callin.usecases.canvas.theme.CanvasThemeUseCases
import com.nordavan.callin.util.hide
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SavedThemesViewModel @Inject constructor(
    private val canvasThemeUseCases: CanvasThemeUseCases
) : BasePaginationViewModel() {

    private val _savedCanvasThemesResponse = mutableStateOf<Resource<List<CanvasThemeItem>>>(Resource.Empty)
    val savedCanvasThemesResponse: State<Resource<List<CanvasThemeItem>>> = _savedCanvasThemesResponse.hide()

    private fun setSavedCanvasThemesResponse(value: Resource<List<CanvasThemeItem>>) {
        _savedCanvasThemesResponse.value = value
    }

    /**
     * Keeps shown items while another page loads: Success or ErrorLoadingNextPage become
     * LoadingNextPage with the same data, and any other state becomes an empty Loading.
     */
    override fun setLoading() {
        val current = savedCanvasThemesResponse.value
        if (current is Resource.Success) {
            setSavedCanvasThemesResponse(Resource.LoadingNextPage(current.data))
        } else if (current is Resource.ErrorLoadingNextPage) {
            setSavedCanvasThemesResponse(Resource.LoadingNextPage(current.data))
        } else {
            setSavedCanvasThemesResponse(Resource.Loading())
        }
    }

    /**
     * With items already shown, the error becomes ErrorLoadingNextPage so the list stays visible;
     * with no items, only the message is shown, and a null message returns early and leaves the
     * state unchanged.
     */
    override fun setErrorLoadingNextPage(errorUIText: UIText?) {
        val currentData = savedCanvasThemesResponse.value.toData()
        if (currentData != null) {
            setSavedCanvasThemesResponse(Resource.ErrorLoadingNextPage(currentData))
        } else {
            setSavedCanvasThemesResponse(Resource.ErrorUIText(errorUIText ?: return))
        }
    }

    override fun loadInitialPage() {
        resetData()
        // Resetting to Empty is needed because savedCanvasThemesSuspended appends to the current
        // data; from a Success state, setLoading would keep the old items and the first page would
        // be added after them.
        setSavedCanvasThemesResponse(Resource.Empty)
        dataFetchJob = viewModelScope.launch {
            savedCanvasThemesSuspended(cursor = null)
        }
    }

    override fun loadNextPage() {
        val current = savedCanvasThemesResponse.value
        // Skips the request while a load is in progress or after the last page reported no next
        // page, so repeated scroll triggers do not fetch the same cursor twice.
        if (!current.isLoading() && hasMore) {
            Log.d("SavedThemesViewModel", "loadNextPage: triggered")
            dataFetchJob = viewModelScope.launch {
                savedCanvasThemesSuspended(cursor = currentCursor)
            }
        }
    }

    suspend fun savedCanvasThemesSuspended(cursor: String?) {
        setLoading()

        when (val response = canvasThemeUseCases.savedCanvasThemeUseCase(
            pageSize = 10.0,
            cursor = cursor,
            fetchPolicy = FetchPolicy.NetworkFirst
        )) {
            is Resource.Success -> {
                val responseValue = response.data
                // The base list is the data carried by LoadingNextPage, so with ten items shown
                // and ten returned the new Success holds twenty.
                val currentList: MutableList<CanvasThemeItem> = savedCanvasThemesResponse.value.toData()?.toMutableList() ?: mutableListOf()

                // Map the results
                val themes: List<CanvasThemeItem> = responseValue.themes.map {
                    it.fragments.canvasThemeItem
                }
                currentCursor = responseValue.cursor
                hasMore = responseValue.hasNextPage

                currentList.addAll(themes)
                setSavedCanvasThemesResponse(Resource.Success(currentList))
            }
            is Resource.ErrorUIText -> {
                setErrorLoadingNextPage(response.uiText)
            }
            else -> {}
        }

    }

    private fun removeFromSavedCanvasTheme(canvasThemeItem: CanvasThemeItem, index: Int) {

        val themes = savedCanvasThemesResponse.value.toData()
        themes?.let {
            val themesList = it.toMutableList()
            // If the index still points at an item with this id, it is removed by position;
            // otherwise, for example after the list shifted, every item with that id is removed.
            if (themesList.size > index && themesList[index].id == canvasThemeItem.id) {
                themesList.removeAt(index)
            } else {
                themesList.removeAll { canvasThemeItem.id == it.id }
            }
            setSavedCanvasThemesResponse(Resource.Success(themesList))
        }
    }

    fun addToSavedCanvasThemes(canvasThemeItem: CanvasThemeItem, index: Int? = null) {
        val themes = savedCanvasThemesResponse.value.toData()
        themes?.let {
            val themesList = it.toMutableList()
            // An index equal to or past the end appends instead, so restoring the former last item
            // after a failed delete puts it back at the end.
            if (index != null && themesList.size > index) {
                themesList.add(index, canvasThemeItem)
            } else {
                themesList.add(canvasThemeItem)
            }

            setSavedCanvasThemesResponse(Resource.Success(themesList))
        }

    }

    fun updateSavedCanvasTheme(canvasThemeItem: CanvasThemeItem) {
        val themes = savedCanvasThemesResponse.value.toData()
        themes?.let {
            val themesList = it.toMutableList()
            val indexToUpdate = themesList.indexOfFirst { it.id == canvasThemeItem.id }
            // An id not found in the list leaves the state unchanged.
            if (indexToUpdate != -1) {
                themesList[indexToUpdate] = canvasThemeItem
                setSavedCanvasThemesResponse(Resource.Success(themesList))
            }
        }

    }

    fun deleteCanvasTheme(canvasThemeItem: CanvasThemeItem, index: Int) {
        viewModelScope.launch {
            deleteCanvasThemeSuspended(canvasThemeItem, index)
        }
    }

    suspend fun deleteCanvasThemeSuspended(canvasThemeItem: CanvasThemeItem, index: Int) {

        // A theme without an id is neither removed from the list nor deleted.
        val id = canvasThemeItem.id ?: return
        // Removing before the network call updates the list at once; the error branch below undoes
        // it.
        removeFromSavedCanvasTheme(canvasThemeItem, index)

        when (val response = canvasThemeUseCases.deleteCanvasThemeUseCase(id)) {
            is Resource.ErrorUIText -> {
                // Restore the theme at its previous position when deletion fails
                setErrorUIText(response.uiText)
                addToSavedCanvasThemes(canvasThemeItem, index)
            }
            else -> {}
        }
    }
}
