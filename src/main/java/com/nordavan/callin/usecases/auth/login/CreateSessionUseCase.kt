/*
 * Exchanges an authorisation code for a session through the repository and returns the session
 * object as Success, while an ApolloException is mapped to user-facing text.
 */
package com.nordavan.callin.usecases.auth.login

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseAuthRepository
import com.nordavan.callin.mutation.auth.rumble.CreateSessionMutation
import com.nordavan.callin.usecases.BaseUseCase

class CreateSessionUseCase(private val repository: BaseAuthRepository) : BaseUseCase() {

    suspend operator fun invoke(code: String): Resource<CreateSessionMutation.CreateSession> {
        return try {
            // An ApolloException thrown by the repository call or by dataAssertNoErrors falls
            // through to getApolloError.
            val response = repository.createSession(code).dataAssertNoErrors
            Resource.Success(response.createSession)
        } catch (e: ApolloException) {
            val msg = getApolloError(e)
            Resource.ErrorUIText(msg)
        }
    }

}
