/*
 * Requests a login URL for the given redirect URI and wraps it in a Resource, turning any
 * ApolloException into error text through BaseUseCase.
 */
package com.nordavan.callin.usecases.auth.login

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseAuthRepository
import com.nordavan.callin.usecases.BaseUseCase

class CreateLoginUrlUseCase(private val repository: BaseAuthRepository) : BaseUseCase() {

    suspend operator fun invoke(redirectURI: String): Resource<String> {
        return try {
            // Failures raised while reading dataAssertNoErrors land in the catch below before any
            // Success is built.
            val response = repository.createLoginUrl(redirectURI).dataAssertNoErrors
            Resource.Success(response.createLoginUrl)
        } catch (e: ApolloException) {
            val msg = getApolloError(e)
            Resource.ErrorUIText(msg)
        }
    }
}
