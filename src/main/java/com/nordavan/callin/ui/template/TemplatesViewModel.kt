/*
 * Holds a paged list of templates as Compose state and keeps it in step with cursor-based fetches
 * and with deletes that take effect before the server answers. loadTemplates and
 * checkAndLoadTemplateNextPageIfRequired launch templates(), which marks the list as loading, asks
 * the use case for 10 items after the stored cursor, and then appends the results or records an
 * error. The cursor, the has-more flag and the page counter are shared mutable fields, and
 * resetData puts them back to first-page values. A delete removes the item at once and puts it
 * back at its old index if the use case returns ErrorUIText.
 */
package com.nordavan.callin.ui.template

import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.fragment.TemplateItem
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.usecases.templates.TemplateUseCases
import com.nordavan.callin.util.hide
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TemplatesViewModel @Inject constructor(private val templateUseCases: TemplateUseCases) :
    BaseViewModel() {

    /**
     * Holds the latest fetch; loadTemplates cancels it before launching a new one.
     */
    private var templateFetchJob: Job? = null
    private val _templateListResponse =
        mutableStateOf<Resource<List<TemplateItem>>>(Resource.Empty)
    val templateListResponse: State<Resource<List<TemplateItem>>> = _templateListResponse.hide()

    /**
     * Counts pages requested but is never sent to the use case; the fetch position comes from
     * templateCurrentCursor.
     */
    private var templatePage = 1
    private var templateHasMore = true
    /**
     * Null asks for the start of the list; each successful response overwrites it.
     */
    private var templateCurrentCursor: String? = null

    private fun setTemplateListResponse(value: Resource<List<TemplateItem>>) {
        _templateListResponse.value = value
    }

    private fun setTemplateListLoading() {
        // Keeps loaded items on screen while the next page loads: Success or ErrorLoadingNextPage
        // become LoadingNextPage with the same data, and any other state becomes plain Loading.
        when (val response = templateListResponse.value) {
            is Resource.Success -> {
                setTemplateListResponse(Resource.LoadingNextPage(response.data))
            }

            is Resource.ErrorLoadingNextPage -> {
                setTemplateListResponse(Resource.LoadingNextPage(response.data))
            }

            else -> {
                setTemplateListResponse(Resource.Loading())
            }
        }
    }

    private fun incrementTemplatePage() {
        templatePage++
    }

    private fun decrementTemplatePage() {
        if (templatePage > 1) {
            templatePage--
        }
    }

    private fun setTemplateErrorLoadingNextPage(errorUIText: UIText) {
        // With no loaded items the error replaces the list; otherwise the items stay and only the
        // next-page load is marked as failed.
        val data = templateListResponse.value.toData() ?: run {
            setTemplateListResponse(Resource.ErrorUIText(errorUIText))
            return
        }
        setTemplateListResponse(Resource.ErrorLoadingNextPage(data))
    }

    fun resetData() {
        templateCurrentCursor = null
        templateHasMore = true
        templatePage = 1
        setTemplateListResponse(Resource.Empty)
    }

    fun loadTemplates() {
        // Returns early while a fetch is in progress, so repeated calls start no second request.
        if (templateListResponse.value.isLoading()) {
            return
        }
        templateFetchJob?.cancel()
        templateFetchJob = viewModelScope.launch { templates(templateCurrentCursor) }
    }

    /**
     * Fires when position reaches the last loaded index: with 10 items, position 9 gives 10 >= 10.
     * With no data the size counts as 0, so any position qualifies.
     */
    fun checkAndLoadTemplateNextPageIfRequired(position: Int) {
        // Pages hold 10 templates each
        if (position + 1 >= (templateListResponse.value.toData()?.size ?: 0) &&
            !templateListResponse.value.isLoading()
        ) {
            incrementTemplatePage()
            // The page counter advances before this check, so when there are no more pages it
            // still moves on.
            if (templatePage <= 1 || !templateHasMore) return
            Log.d("TemplatesViewModel", "NextPage: triggered: $templatePage")
            templateFetchJob = viewModelScope.launch { templates(templateCurrentCursor) }
        }
    }

    suspend fun templates(cursor: String?) {
        setTemplateListLoading()
        // NetworkFirst, an Apollo fetch policy, tries the network before the normalized cache.
        when (val result = templateUseCases.templatesUseCase.invoke(
            10, cursor,
            fetchPolicy = FetchPolicy.NetworkFirst
        )) {
            is Resource.Success -> {
                val data = result.data
                val newTemplateItems = data.templates.map { it.fragments.templateItem }
                templateHasMore = data.hasNextPage
                templateCurrentCursor = data.cursor

                // New items are appended to whatever is loaded, so 10 loaded plus 10 fetched gives
                // 20; after resetData the list starts from empty.
                val templates = templateListResponse.value.toData()?.toMutableList() ?: mutableListOf()
                templates.addAll(newTemplateItems)
                setTemplateListResponse(Resource.Success(templates))
            }
            is Resource.ErrorUIText -> {
                setTemplateErrorLoadingNextPage(result.uiText)
                // Undoes the page advance made before the fetch, never going below 1.
                decrementTemplatePage()
            }
            else -> {}
        }
    }

    private fun removeFromTemplates(templateId: String) {
        templateListResponse.value.toData()?.let { previousTemplates ->
            val templates = previousTemplates.toMutableList()
            // Removes only the first item with that id; when none matches, the state is left as it
            // was.
            val index = templates.indexOfFirst { it.id == templateId }
            if (index != -1) {
                templates.removeAt(index)
                setTemplateListResponse(Resource.Success(templates))
            }
        }
    }

    private fun addToTemplates(template: TemplateItem, index: Int) {
        // If nothing is loaded, the item is not restored.
        templateListResponse.value.toData()?.let { previousTemplates ->
            val templates = previousTemplates.toMutableList()
            // An index at or past the end appends instead: with 3 items and index 5, the item
            // lands at position 3.
            if (templates.size > index) {
                templates.add(index, template)
            } else {
                templates.add(template)
            }
            setTemplateListResponse(Resource.Success(templates))
        }
    }

    private val _deletedTemplateId = mutableStateOf<String?>(null)
    val deletedTemplateId: State<String?> = _deletedTemplateId.hide()
    private val _selectedTemplate = mutableStateOf<TemplateItem?>(null)
    val selectedTemplate: State<TemplateItem?> = _selectedTemplate.hide()
    fun setSelectedTemplate(value: TemplateItem) {
        _selectedTemplate.value = value
    }

    fun deleteTemplate(template: TemplateItem, index: Int) {
        viewModelScope.launch { deleteTemplateSuspended(template, index) }
    }

    suspend fun deleteTemplateSuspended(template: TemplateItem, index: Int) {
        // The item disappears and its id is published before the server call returns.
        removeFromTemplates(template.id)
        setDeletedTemplateId(template.id)
        when (templateUseCases.deleteTemplateUseCase.invoke(template.id)) {
            is Resource.ErrorUIText -> {
                // Only ErrorUIText restores the item; every other result leaves it removed.
                addToTemplates(template, index)
            }
            else -> { }
        }
    }

    private fun setDeletedTemplateId(value: String?) {
        _deletedTemplateId.value = value
    }

    fun clearDeletedTemplateId() {
        setDeletedTemplateId(null)
    }
}
