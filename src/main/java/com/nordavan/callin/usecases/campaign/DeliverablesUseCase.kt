/*
 * Fetches deliverables through the repository with the caller's cache policy and wraps them in a
 * Resource. Any ApolloException is converted into an error UI text.
 */
package com.nordavan.callin.usecases.campaign

import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseCampaignRepository
import com.nordavan.callin.fragment.RACDeliverableItem
import com.nordavan.callin.usecases.BaseUseCase

class DeliverablesUseCase (private val repository: BaseCampaignRepository): BaseUseCase() {

    suspend operator fun invoke(fetchPolicy: FetchPolicy): Resource<List<RACDeliverableItem>> =
        try {
            val response = repository.deliverables(fetchPolicy)
            // Errors or missing data make dataAssertNoErrors throw. Each result is reduced to its
            // deliverable fragment.
            val resource = Resource.Success(response.dataAssertNoErrors.deliverables.map { it.fragments.rACDeliverableItem })
            resource
        } catch (exception: ApolloException) {
            Resource.ErrorUIText(getApolloError(exception))
        }
}
