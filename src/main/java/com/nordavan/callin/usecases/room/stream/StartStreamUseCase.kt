/*
 * Starts a stream for a room and returns the string the server sends back, wrapping it in Success
 * or, on ApolloException, in a UI error Resource.
 */
package com.nordavan.callin.usecases.room.stream

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository
import com.nordavan.callin.usecases.BaseUseCase

class StartStreamUseCase(
    private val repository: BaseRoomRepository
) : BaseUseCase() {
    suspend operator fun invoke(
        roomId: String
    ): Resource<String> {
        val response = try {
            repository.startStream(roomId)
        } catch (e: ApolloException) {
            return Resource.ErrorUIText(getApolloError(e))
        }
        return try {
            // Unlike the boolean use cases, the returned value is passed through unchecked.
            Resource.Success(response.dataAssertNoErrors.startStream)
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
