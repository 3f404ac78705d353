/*
 * Submits feedback with an optional rating, device and version through the support repository, and
 * maps the outcome to a Resource that is either Success(true) or an ErrorUIText.
 */
package com.nordavan.callin.usecases.feedback

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseSupportRepository
import com.nordavan.callin.usecases.BaseUseCase

class GiveFeedbackUseCase(
    private val repository: BaseSupportRepository
) : BaseUseCase() {

    suspend operator fun invoke(feedback: String, rating: Int?, device: String?, version: String?): Resource<Boolean> {
        return try {
            val response = repository.giveFeedback(feedback, rating, device, version)
            val data = response.dataAssertNoErrors.giveFeedback
            // A false mutation result counts as a failure, and the error text is built from the
            // response's errors.
            if (data) {
                Resource.Success(true)
            } else {
                Resource.ErrorUIText(getApiError(response.errors))
            }
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
