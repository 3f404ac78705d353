/*
 * Holds the Compose state behind the campaign screen: the available-campaign list, the deliverable
 * list, the selected tab and the sort option for available campaigns. Each is a private mutable
 * state exposed read-only through hide(). A fetch first sets Loading, then stores the use case's
 * result. The available list is re-sorted both after each fetch and whenever the sort option
 * changes.
 */
package com.nordavan.callin.ui.campaign

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.RACCampaignItem
import com.nordavan.callin.fragment.RACDeliverableItem
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.usecases.campaign.CampaignUseCases
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.hide
import javax.inject.Inject
import kotlinx.coroutines.launch

class CampaignViewModel @Inject constructor(
    private val campaignUseCases: CampaignUseCases
) : BaseViewModel() {
    private var _availableCampaignListResponse = mutableStateOf<Resource<List<RACCampaignItem>>>(Resource.Empty)
    val availableCampaignListResponse = _availableCampaignListResponse.hide()

    private val _deliverableListResponse = mutableStateOf<Resource<List<RACDeliverableItem>>>(Resource.Empty)
    val deliverableListResponse = _deliverableListResponse.hide()

    private val _selectedTabType = mutableStateOf(CampaignListType.AVAILABLE)
    val selectedTabType = _selectedTabType.hide()

    /**
     * Default ordering; every later fetch of available campaigns is sorted by whatever this holds
     * at that moment.
     */
    private val _availableCampaignsSortBy = mutableStateOf(Utility.CampaignSortingOptions.MIN_VIEWERSHIP_LOW_TO_HIGH)
    val availableCampaignsSortBy = _availableCampaignsSortBy.hide()


    private fun setAvailableCampaignListResponse(value: Resource<List<RACCampaignItem>>) {
        _availableCampaignListResponse.value = value
    }

    private fun setDeliverableResponse(value: Resource<List<RACDeliverableItem>>) {
        _deliverableListResponse.value = value

    }

    fun setSelectedTabType(value: CampaignListType) {
        _selectedTabType.value = value
    }

    fun setAvailableCampaignsSortBy(value: Utility.CampaignSortingOptions) {
        _availableCampaignsSortBy.value = value
        // The option is stored before sorting, so a fetch that is still running applies the new
        // choice when it finishes.
        sortAvailableCampaigns(value)
    }

    private fun sortAvailableCampaigns(sortByValue: Utility.CampaignSortingOptions) {
        // With no list to reorder, nothing is sorted here; the chosen option is still stored by
        // the caller and is applied when a later fetch completes.
        val list = availableCampaignListResponse.value.toData() ?: return
        // The keys are nullable; sortedBy places campaigns without billing data first, and
        // sortedByDescending places them last. Both sorts are stable, so campaigns with equal
        // values keep their fetched order.
        val orderedList = when(sortByValue) {
            Utility.CampaignSortingOptions.MIN_VIEWERSHIP_LOW_TO_HIGH -> list.sortedBy { it.billing.fragments.rACAvailableCampaignBillingItem?.min_viewers }
            Utility.CampaignSortingOptions.MIN_VIEWERSHIP_HIGH_TO_LOW -> list.sortedByDescending { it.billing.fragments.rACAvailableCampaignBillingItem?.min_viewers }
            Utility.CampaignSortingOptions.CPLV_LOW_TO_HIGH -> list.sortedBy { it.billing.fragments.rACAvailableCampaignBillingItem?.cplv }
            Utility.CampaignSortingOptions.CPLV_HIGH_TO_LOW -> list.sortedByDescending { it.billing.fragments.rACAvailableCampaignBillingItem?.cplv }

        }
        // The reordered list is always republished as Success, so collectors see a fresh value.
        setAvailableCampaignListResponse(Resource.Success(orderedList))
    }

    /**
     * Fire-and-forget wrapper; the job runs in viewModelScope and is cancelled when the view model
     * is cleared.
     */
    fun deliverables() {
        viewModelScope.launch {
            deliverablesSuspended()
        }
    }

    /**
     * Callers that must wait for the result can call this directly; Loading stays visible until
     * the use case returns.
     */
    suspend fun deliverablesSuspended() {
        setDeliverableResponse(Resource.Loading())
        setDeliverableResponse(campaignUseCases.deliverablesUseCase.invoke(FetchPolicy.NetworkFirst))
    }



    fun availableCampaigns() {
        viewModelScope.launch {
            availableCampaignsSuspended()
        }
    }

    suspend fun availableCampaignsSuspended() {
        setAvailableCampaignListResponse(Resource.Loading())
        // NetworkFirst makes Apollo try the network and fall back to the normalized cache on
        // failure. The result is then ordered by the currently selected sort option.
        setAvailableCampaignListResponse(campaignUseCases.campaignsUseCase.invoke(FetchPolicy.NetworkFirst))
        // Runs after the result is stored, because the sort reads the list back from the state.
        sortAvailableCampaigns(availableCampaignsSortBy.value)
    }
}
