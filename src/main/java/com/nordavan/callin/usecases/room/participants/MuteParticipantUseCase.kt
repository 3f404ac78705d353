/*
 * Mutes one participant in a room through the room repository and maps the outcome to a
 * Resource<Boolean>. Request failures and failures found while reading the response are both
 * mapped through getApolloError, but each is caught separately.
 */
package com.nordavan.callin.usecases.room.participants

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository
import com.nordavan.callin.mutation.content.room.participant.MuteParticipantMutation
import com.nordavan.callin.usecases.BaseUseCase

class MuteParticipantUseCase(
    private val repository: BaseRoomRepository
) : BaseUseCase() {

    suspend operator fun invoke(
        participantId: String,
        roomId: String,
    ): Resource<Boolean> {
        // If the request throws, the call returns early because no response exists to inspect.
        val response = try {
            repository.muteParticipant(
                participantId = participantId,
                roomId = roomId
            )
        } catch (e: ApolloException) {
            return Resource.ErrorUIText(getApolloError(e))
        }

        return try {
            // When the response holds GraphQL errors or no data, dataAssertNoErrors throws
            // ApolloException, so only a complete, error-free payload reaches the muteParticipant
            // flag.
            val res = response.dataAssertNoErrors as MuteParticipantMutation.Data
            if (res.muteParticipant) {
                Resource.Success(true)
            } else {
                Resource.ErrorUIText(getApiError(response.errors))
            }
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
