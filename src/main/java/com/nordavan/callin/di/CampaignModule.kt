/*
 * Puts campaign browsing, eligibility, acceptance and deliverable handling into one
 * CampaignUseCases holder. All six operations are built on the BaseCampaignRepository provided by
 * AppModule.
 */
package com.nordavan.callin.di

import com.nordavan.callin.data.repository.baserepository.BaseCampaignRepository
import com.nordavan.callin.usecases.campaign.AcceptCampaignUseCase
import com.nordavan.callin.usecases.campaign.CampaignUseCases
import com.nordavan.callin.usecases.campaign.CampaignsUseCase
import com.nordavan.callin.usecases.campaign.CancelDeliverableUseCase
import com.nordavan.callin.usecases.campaign.CompleteDeliverableUseCase
import com.nordavan.callin.usecases.campaign.DeliverablesUseCase
import com.nordavan.callin.usecases.campaign.EligibleCampaignsUseCase
import dagger.Module
import dagger.Provides

@Module
class CampaignModule {
    @Provides
    fun provideCampaignUseCases(repository: BaseCampaignRepository): CampaignUseCases {
        return CampaignUseCases(
            campaignsUseCase = CampaignsUseCase(repository),
            eligibleCampaignsUseCase = EligibleCampaignsUseCase(repository),
            acceptCampaignUseCase = AcceptCampaignUseCase(repository),
            cancelDeliverableUseCase = CancelDeliverableUseCase(repository),
            completeDeliverableUseCase = CompleteDeliverableUseCase(repository),
            deliverablesUseCase = DeliverablesUseCase(repository),
        )
    }
}
