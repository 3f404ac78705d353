/*
 * Runs the onboarding-completion mutation and returns a Boolean Resource: Success(true) when the
 * server reports true, otherwise error text built from the response errors or from a caught
 * ApolloException.
 */
package com.nordavan.callin.usecases.auth.login

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseAuthRepository
import com.nordavan.callin.usecases.BaseUseCase

class CompleteOnboardingUseCase(private val repository: BaseAuthRepository) : BaseUseCase() {

    suspend operator fun invoke(): Resource<Boolean> {
        return try {
            val response = repository.completeOnboarding()
            if (response.dataAssertNoErrors.completeOnboarding) {
                Resource.Success(true)
            } else {
                Resource.ErrorUIText(getApiError(response.errors))
            }
        } catch (e: ApolloException) {
            val msg = getApolloError(e)
            Resource.ErrorUIText(msg)
        }
    }

}
