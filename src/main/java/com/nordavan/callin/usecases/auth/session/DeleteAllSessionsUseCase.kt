/*
 * Asks the auth repository to delete all sessions and wraps the outcome in a Resource: Success
 * only when the returned flag is true, otherwise UI error text.
 */
package com.nordavan.callin.usecases.auth.session

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseAuthRepository
import com.nordavan.callin.usecases.BaseUseCase

class DeleteAllSessionsUseCase(
    private val repository: BaseAuthRepository
) : BaseUseCase() {

    suspend operator fun invoke(): Resource<Boolean> {
        return try {
            val response = repository.deleteAllSessions()
            // Throws an ApolloException when the response has errors or no data, which sends
            // control to the catch below.
            val session = response.dataAssertNoErrors

            if (session.deleteAllSessions) {
                return Resource.Success(session.deleteAllSessions)
            }

            return Resource.ErrorUIText(getApiError(response.errors))
        } catch (apolloException: ApolloException) {
            Resource.ErrorUIText(getApolloError(apolloException))
        }
    }
}
