/*
 * Rejects a pending join request through the room repository, the same way approval works: the
 * mutation's payload becomes Resource.Success and an ApolloException becomes UI error text.
 */
package com.nordavan.callin.usecases.room.live

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository
import com.nordavan.callin.mutation.content.room.joinrequest.RejectJoinRequestMutation
import com.nordavan.callin.usecases.BaseUseCase

class RejectParticipantUseCase (private val repository: BaseRoomRepository) : BaseUseCase() {

    suspend operator fun invoke(joinRequestId: String): Resource<RejectJoinRequestMutation.RejectJoinRequest> {
        try {
            val response = repository.rejectParticipant(joinRequestId = joinRequestId)

            // Throws on GraphQL errors or absent data, sending those replies to the same catch as
            // other Apollo failures.
            val data = response.dataAssertNoErrors
            return Resource.Success(data.rejectJoinRequest)

        } catch (e: ApolloException) {
            return Resource.ErrorUIText(uiText = getApolloError(e))
        }
    }
}
