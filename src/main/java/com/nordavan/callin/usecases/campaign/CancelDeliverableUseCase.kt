/*
 * Runs the cancel-deliverable mutation for an id and reports the outcome as a Resource: true on
 * success, otherwise an error UI text.
 */
package com.nordavan.callin.usecases.campaign

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseCampaignRepository
import com.nordavan.callin.usecases.BaseUseCase

class CancelDeliverableUseCase (private val repository: BaseCampaignRepository): BaseUseCase() {

    suspend operator fun invoke(id: String): Resource<Boolean> =
        try {
            val response = repository.cancelDeliverable(id)
            // Only a false result with no GraphQL errors reaches the else branch. Errors or
            // missing data make dataAssertNoErrors throw, which lands in the catch.
            if (response.dataAssertNoErrors.cancelDeliverable) {
                Resource.Success(true)
            } else {
                Resource.ErrorUIText(getApiError(response.errors))
            }
        } catch (exception: ApolloException) {
            Resource.ErrorUIText(getApolloError(exception))
        }
}
