/*
 * Sends an UpdateQueueInput through the caller repository and reports the result as a
 * Resource<Boolean>. A failed request returns early, and the response is then checked for errors
 * and for the server's updateQueue flag.
 */
package com.nordavan.callin.usecases.room.callers

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseCallerRepository
import com.nordavan.callin.type.UpdateQueueInput
import com.nordavan.callin.usecases.BaseUseCase

class UpdateQueueUseCase(private val repository: BaseCallerRepository) : BaseUseCase() {

    suspend operator fun invoke(input: UpdateQueueInput): Resource<Boolean> {
        val response = try {
            repository.updateQueue(
                input = input
            )
        } catch (exception: ApolloException) {
            return Resource.ErrorUIText(uiText = getApolloError(exception))
        }

        return try {
            // Throws ApolloException when errors are present or data is absent, and the catch
            // below converts it with getApolloError.
            val data = response.dataAssertNoErrors

            if (data.updateQueue) {
                Resource.Success(true)
            } else {
                // A false flag is not returned as Success(false); it is reported as an error built
                // from response.errors by getApiError.
                Resource.ErrorUIText(getApiError(response.errors))
            }
        } catch (exception: ApolloException) {
            Resource.ErrorUIText(uiText = getApolloError(exception))
        }
    }
}
