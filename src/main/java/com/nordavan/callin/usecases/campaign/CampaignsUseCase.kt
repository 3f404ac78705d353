/*
 * Fetches campaigns through the repository using the given cache policy. It returns them as a
 * Resource.Success, or as an error UI text built by the base class when any ApolloException is
 * thrown.
 */
package com.nordavan.callin.usecases.campaign

import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseCampaignRepository
import com.nordavan.callin.fragment.RACCampaignItem
import com.nordavan.callin.usecases.BaseUseCase

class CampaignsUseCase (private val repository: BaseCampaignRepository): BaseUseCase() {

    suspend operator fun invoke(fetchPolicy: FetchPolicy): Resource<List<RACCampaignItem>> =
        try {
            val response = repository.campaigns(fetchPolicy)
            // dataAssertNoErrors throws ApolloException on GraphQL errors or missing data, which
            // sends those cases to the catch. Each item is reduced to its campaign fragment.
            val resource = Resource.Success(response.dataAssertNoErrors.campaigns.map { it.fragments.rACCampaignItem })
            resource
        } catch (exception: ApolloException) {
            Resource.ErrorUIText(getApolloError(exception))
        }
}
