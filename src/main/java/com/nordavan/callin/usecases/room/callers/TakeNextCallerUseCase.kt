/*
 * Asks the caller repository to take the next caller in a room and maps the outcome to a
 * Resource<Boolean>. Only a true server flag gives Success(true); thrown Apollo errors and a false
 * flag both become Resource.ErrorUIText.
 */
package com.nordavan.callin.usecases.room.callers

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseCallerRepository
import com.nordavan.callin.usecases.BaseUseCase

class TakeNextCallerUseCase(private val repository: BaseCallerRepository) : BaseUseCase() {

    suspend operator fun invoke(roomId: String): Resource<Boolean> {
        // Only ApolloException is caught, so any other exception from the repository reaches the
        // caller.
        val response = try {
            repository.takeNextCaller(
                roomId = roomId
            )
        } catch (exception: ApolloException) {
            return Resource.ErrorUIText(uiText = getApolloError(exception))
        }

        return try {
            // Throws ApolloException when the response has GraphQL errors or no data, and the
            // catch below turns it into UI text.
            val data = response.dataAssertNoErrors

            if (data.takeNextCaller) {
                Resource.Success(true)
            } else {
                Resource.ErrorUIText(uiText = getApiError(response.errors))
            }
        } catch (exception: ApolloException) {
            Resource.ErrorUIText(uiText = getApolloError(exception))
        }
    }
}
