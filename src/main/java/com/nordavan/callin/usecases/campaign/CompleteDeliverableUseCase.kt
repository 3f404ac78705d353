/*
 * Sends the complete-deliverable mutation for an id. A true result maps to Resource.Success(true),
 * and every other outcome maps to an error UI text.
 */
package com.nordavan.callin.usecases.campaign

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseCampaignRepository
import com.nordavan.callin.usecases.BaseUseCase

class CompleteDeliverableUseCase (private val repository: BaseCampaignRepository): BaseUseCase() {

    suspend operator fun invoke(id: String): Resource<Boolean> =
        try {
            val response = repository.completeDeliverable(id)
            // dataAssertNoErrors throws on GraphQL errors or absent data, so only a plain false
            // result takes the else branch.
            if (response.dataAssertNoErrors.completeDeliverable) {
                Resource.Success(true)
            } else {
                Resource.ErrorUIText(getApiError(response.errors))
            }

        } catch (exception: ApolloException) {
            Resource.ErrorUIText(getApolloError(exception))
        }
}
