/*
 * Revokes a participant's moderator role in a room through the repository and maps every outcome
 * to a Resource, so callers never see a raised ApolloException.
 */
package com.nordavan.callin.usecases.room.participants

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository
import com.nordavan.callin.usecases.BaseUseCase

class RevokeModeratorUseCase(
    private val repository: BaseRoomRepository
) : BaseUseCase() {
    suspend operator fun invoke(
        participantId: String,
        roomId: String
    ): Resource<Boolean> {
        // Transport failures return early as a UI error, skipping response parsing.
        val response = try {
            repository.revokeModerator(participantId, roomId)
        } catch (e: ApolloException) {
            return Resource.ErrorUIText(getApolloError(e))
        }
        return try {
            // A false flag becomes an error text built from response.errors.
            if (response.dataAssertNoErrors.revokeModerator) {
                Resource.Success(true)
            } else {
                Resource.ErrorUIText(getApiError(response.errors))
            }
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
