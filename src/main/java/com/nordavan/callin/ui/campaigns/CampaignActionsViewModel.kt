/*
 * Tracks the UI state of three campaign actions: accepting a campaign, cancelling a deliverable
 * and completing a deliverable. Each action has its own state flow. It starts as Resource.Empty,
 * becomes Resource.Loading with the id, and then takes whatever the matching use case returns. The
 * launching methods run the suspending ones in viewModelScope, while callers of the suspending
 * ones can wait for the result. resetData puts all three flows back to Empty.
 */
package com.nordavan.callin.ui.campaigns

import androidx.lifecycle.viewModelScope
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.RACDeliverableItem
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.usecases.campaign.CampaignUseCases
import com.nordavan.callin.util.hide
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CampaignActionsViewModel @Inject constructor(
        private val campaignUseCases: CampaignUseCases,
) : BaseViewModel() {


    /**
     *  Use [StateFlow] to observe loading, successful responses and errors.
     */
    private var _acceptCampaignResponse = MutableStateFlow<Resource<RACDeliverableItem>>(Resource.Empty)
    val acceptCampaignResponse: StateFlow<Resource<RACDeliverableItem>> = _acceptCampaignResponse.hide()

    /**
     * Writes stay inside this class; callers only read through the exposed flows.
     */
    private fun setAcceptCampaignResponse(response: Resource<RACDeliverableItem>) {
        _acceptCampaignResponse.value = response
    }


    private var _cancelDeliverableResponse = MutableStateFlow<Resource<Boolean>>(Resource.Empty)
    val cancelDeliverableResponse: StateFlow<Resource<Boolean>> = _cancelDeliverableResponse.hide()

    private fun setCancelDeliverableResponse(response: Resource<Boolean>) {
        _cancelDeliverableResponse.value = response
    }


    private var _completeDeliverableResponse = MutableStateFlow<Resource<Boolean>>(Resource.Empty)
    val completeDeliverableResponse: StateFlow<Resource<Boolean>> = _completeDeliverableResponse.hide()

    private fun setCompleteDeliverableResponse(response: Resource<Boolean>) {
        _completeDeliverableResponse.value = response
    }

    /**
     * Stopping a running action is not part of this; its result is still written when the use case
     * returns.
     */
    fun resetData() {
        setAcceptCampaignResponse(Resource.Empty)
        setCancelDeliverableResponse(Resource.Empty)
        setCompleteDeliverableResponse(Resource.Empty)
    }

    /**
     * Use suspended functions to perform use cases.
     * Each action has a version launched in the view model scope as well as a suspending version.
     */

    fun acceptCampaign(id: String) {
        // Two quick calls share one flow, so the use case that finishes last sets the final value.
        viewModelScope.launch {
            acceptCampaignSuspended(id)
        }
    }

    suspend fun acceptCampaignSuspended(id: String) {
        // StateFlow keeps only the latest value, so a slow collector may see the result without
        // ever seeing this Loading state.
        setAcceptCampaignResponse(Resource.Loading(id))
        setAcceptCampaignResponse(campaignUseCases.acceptCampaignUseCase(id))
    }


    fun cancelDeliverable(id: String) {
        viewModelScope.launch {
            cancelDeliverableSuspended(id)
        }
    }

    suspend fun cancelDeliverableSuspended(id: String) {
        setCancelDeliverableResponse(Resource.Loading(id))
        setCancelDeliverableResponse(campaignUseCases.cancelDeliverableUseCase(id))
    }


    fun completeDeliverable(id: String) {
        viewModelScope.launch {
            completeDeliverableSuspended(id)
        }
    }

    /**
     * Same Loading-then-result order as acceptCampaignSuspended.
     */
    suspend fun completeDeliverableSuspended(id: String) {
        setCompleteDeliverableResponse(Resource.Loading(id))
        setCompleteDeliverableResponse(campaignUseCases.completeDeliverableUseCase(id))
    }
}
