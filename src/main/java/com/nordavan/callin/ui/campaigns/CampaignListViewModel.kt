/*
 * Keeps the Compose state for the campaign list screen: the eligible campaigns response, its sort
 * option, and whether the campaigns NUX is shown. eligibleCampaigns shows Loading, fetches
 * network-first through the use case, then sorts the result by the current option. Changing the
 * option sorts the list already held, with no new fetch. The NUX flag is read once from
 * preferences, and dismissing it clears the state before the stored preference is saved.
 */
package com.nordavan.callin.ui.campaigns

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.RACCampaignItem
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.usecases.campaign.CampaignUseCases
import com.nordavan.callin.util.Utility.CampaignSortingOptions
import com.nordavan.callin.util.hide
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class CampaignListViewModel @Inject constructor(
    private val campaignUseCases: CampaignUseCases
) : BaseViewModel() {

    /**
     * Cancelled on each call to getShowCampaignsNux, so only the latest preferences read sets the
     * flag.
     */
    private var fetchShowCampaignsNuxJob: Job? = null

    private val _showCampaignsNux: MutableState<Boolean> = mutableStateOf(false)
    val showCampaignsNux = _showCampaignsNux.hide()

    private val _eligibleCampaignListResponse: MutableState<Resource<List<RACCampaignItem>>> = mutableStateOf(
        Resource.Empty)
    val eligibleCampaignListResponse = _eligibleCampaignListResponse.hide()

    private val _eligibleCampaignsSortBy: MutableState<CampaignSortingOptions> =
        mutableStateOf(CampaignSortingOptions.CPLV_HIGH_TO_LOW)
    val eligibleCampaignsSortBy: State<CampaignSortingOptions> = _eligibleCampaignsSortBy.hide()

    private fun setEligibleCampaignListResponse(value: Resource<List<RACCampaignItem>>) {
        _eligibleCampaignListResponse.value = value
    }

    private fun setShowCampaignsNux(value: Boolean) {
        _showCampaignsNux.value = value
    }

    private fun sortEligibleCampaigns(sortByValue: CampaignSortingOptions) {
        // Sorts only when the response yields a list, so a Loading or Empty response is left
        // unchanged.
        eligibleCampaignListResponse.value.toData()?.let {
            val campaignListSorted = when (sortByValue) {
                CampaignSortingOptions.CPLV_LOW_TO_HIGH -> {
                    // Campaigns without an eligible billing item have a null key, which sorts
                    // first. For cplv values 3, null and 1, ascending gives null, 1, 3 and
                    // descending gives 3, 1, null.
                    it.sortedBy { rACCampaignItem -> rACCampaignItem.billing.fragments.rACEligibleCampaignBillingItem?.cplv }
                }
                else -> {
                    it.sortedByDescending { rACCampaignItem -> rACCampaignItem.billing.fragments.rACEligibleCampaignBillingItem?.cplv }
                }
            }
            setEligibleCampaignListResponse(Resource.Success(campaignListSorted))
        }
    }

    fun setEligibleCampaignsSortBy(value: CampaignSortingOptions) {
        // The option is stored before sorting, so later fetches apply it too.
        _eligibleCampaignsSortBy.value = value
        sortEligibleCampaigns(value)
    }

    fun getShowCampaignsNux() {
        fetchShowCampaignsNuxJob?.cancel()
        fetchShowCampaignsNuxJob = viewModelScope.launch {
            getShowCampaignsNuxSuspended()
        }
    }

    suspend fun getShowCampaignsNuxSuspended() {
        // first() takes the value stored now and ignores later changes.
        setShowCampaignsNux(preferences.showCampaignsNux.first())
    }

    fun setNeverShowAgainCampaignsNux() {
        viewModelScope.launch {
            setNeverShowAgainCampaignsNuxSuspended()
        }
    }

    suspend fun setNeverShowAgainCampaignsNuxSuspended() {
        // The state is cleared before the suspending save, so the UI hides the NUX at once.
        setShowCampaignsNux(false)
        preferences.saveShowCampaignsNux(false)
    }

    fun eligibleCampaigns() {
        viewModelScope.launch {
            eligibleCampaignsSuspended()
        }
    }

    suspend fun eligibleCampaignsSuspended() {
        setEligibleCampaignListResponse(Resource.Loading())
        setEligibleCampaignListResponse(campaignUseCases.eligibleCampaignsUseCase(
            fetchPolicy = FetchPolicy.NetworkFirst)
        )
        // The fetched list is unsorted, so the stored option is applied to match what the user
        // picked.
        sortEligibleCampaigns(eligibleCampaignsSortBy.value)
    }

}
