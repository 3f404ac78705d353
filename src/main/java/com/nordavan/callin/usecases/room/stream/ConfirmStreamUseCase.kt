/*
 * Confirms a stream for a room: a true result from the repository mutation becomes Success(true),
 * and a false result or any ApolloException becomes ErrorUIText.
 */
package com.nordavan.callin.usecases.room.stream

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository
import com.nordavan.callin.usecases.BaseUseCase

class ConfirmStreamUseCase(
    private val repository: BaseRoomRepository
) : BaseUseCase() {
    suspend operator fun invoke(
        roomId: String
    ): Resource<Boolean> {
        // Catching here keeps network failures apart from failures raised while reading the
        // response.
        val response = try {
            repository.confirmStream(roomId)
        } catch (e: ApolloException) {
            return Resource.ErrorUIText(getApolloError(e))
        }
        return try {
            if (response.dataAssertNoErrors.confirmStream) {
                Resource.Success(true)
            } else {
                Resource.ErrorUIText(getApiError(response.errors))
            }
        } catch (e: ApolloException) {
            // Covers errors thrown by dataAssertNoErrors.
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
