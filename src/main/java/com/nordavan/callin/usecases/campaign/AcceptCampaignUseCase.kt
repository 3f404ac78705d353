/*
 * Accepts a campaign by id through the campaign repository and returns the accepted campaign's
 * RACDeliverableItem fragment wrapped in Success, or Apollo error text when the request fails.
 */
package com.nordavan.callin.usecases.campaign

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseCampaignRepository
import com.nordavan.callin.fragment.RACDeliverableItem
import com.nordavan.callin.usecases.BaseUseCase

class AcceptCampaignUseCase(
    private val repository: BaseCampaignRepository
) : BaseUseCase() {

    suspend operator fun invoke(id: String): Resource<RACDeliverableItem> {
        return try {
            val response = repository.acceptCampaign(id)
            // Throws an ApolloException on GraphQL errors or missing data, so no partial
            // deliverable is returned.
            val data = response.dataAssertNoErrors
            val deliverable = data.acceptCampaign.fragments.rACDeliverableItem

            return Resource.Success(deliverable)

        } catch (apolloException: ApolloException) {
            Resource.ErrorUIText(getApolloError(apolloException))
        }
    }
}
