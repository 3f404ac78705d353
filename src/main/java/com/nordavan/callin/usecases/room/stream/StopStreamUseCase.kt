/*
 * Stops a room's stream through the repository, mapping a true mutation result to Success(true)
 * and a false result or ApolloException to ErrorUIText.
 */
package com.nordavan.callin.usecases.room.stream

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository
import com.nordavan.callin.usecases.BaseUseCase

class StopStreamUseCase(
    private val repository: BaseRoomRepository
) : BaseUseCase() {
    suspend operator fun invoke(
        roomId: String
    ): Resource<Boolean> {
        // An exception during the request returns immediately, so no response is inspected.
        val response = try {
            repository.stopStream(roomId)
        } catch (e: ApolloException) {
            return Resource.ErrorUIText(getApolloError(e))
        }
        return try {
            if (response.dataAssertNoErrors.stopStream) {
                Resource.Success(true)
            } else {
                // The false branch builds its text from response.errors.
                Resource.ErrorUIText(getApiError(response.errors))
            }
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
