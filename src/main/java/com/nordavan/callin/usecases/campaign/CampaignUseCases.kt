/*
 * Bundles the six campaign and deliverable use cases so callers can hold them as one value.
 */
package com.nordavan.callin.usecases.campaign

data class CampaignUseCases(
    val campaignsUseCase: CampaignsUseCase,
    val eligibleCampaignsUseCase: EligibleCampaignsUseCase,
    val acceptCampaignUseCase: AcceptCampaignUseCase,
    val cancelDeliverableUseCase: CancelDeliverableUseCase,
    val completeDeliverableUseCase: CompleteDeliverableUseCase,
    val deliverablesUseCase: DeliverablesUseCase
)
