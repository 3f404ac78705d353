/*
 * Loads the eligible-campaigns query with the given cache policy and returns its items as campaign
 * fragments in a Resource. On an ApolloException it returns an error UI text instead.
 */
package com.nordavan.callin.usecases.campaign

import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseCampaignRepository
import com.nordavan.callin.fragment.RACCampaignItem
import com.nordavan.callin.usecases.BaseUseCase

class EligibleCampaignsUseCase (private val repository: BaseCampaignRepository): BaseUseCase() {

    suspend operator fun invoke(fetchPolicy: FetchPolicy): Resource<List<RACCampaignItem>> =
        try {
            // The FetchPolicy decides whether Apollo's normalized cache or the network answers the
            // query.
            val response = repository.eligibleCampaigns(fetchPolicy)
            // GraphQL errors or missing data throw here and fall through to the catch.
            val resource = Resource.Success(response.dataAssertNoErrors.eligibleCampaigns.map { it.fragments.rACCampaignItem })
            resource
        } catch (exception: ApolloException) {
            Resource.ErrorUIText(getApolloError(exception))
        }
}
