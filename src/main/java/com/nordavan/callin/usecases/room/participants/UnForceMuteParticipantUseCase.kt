/*
 * Lifts a forced mute from a participant in a room via the repository and reports the result as a
 * Resource, turning raised ApolloExceptions into UI error text.
 */
package com.nordavan.callin.usecases.room.participants

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository
import com.nordavan.callin.usecases.BaseUseCase

class UnForceMuteParticipantUseCase(
    private val repository: BaseRoomRepository
) : BaseUseCase() {
    suspend operator fun invoke(
        participantId: String,
        roomId: String
    ): Resource<Boolean> {
        // Request failures leave here, before the response is read.
        val response = try {
            repository.unForceMuteParticipant(participantId, roomId)
        } catch (e: ApolloException) {
            return Resource.ErrorUIText(getApolloError(e))
        }
        // dataAssertNoErrors raises ApolloException when GraphQL errors are present, caught below.
        return try {
            if (response.dataAssertNoErrors.unForceMuteParticipant) {
                Resource.Success(true)
            } else {
                Resource.ErrorUIText(getApiError(response.errors))
            }
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
