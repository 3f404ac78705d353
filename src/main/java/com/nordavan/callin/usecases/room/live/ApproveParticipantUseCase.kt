/*
 * Approves a pending join request through the room repository and wraps the mutation's result as
 * Resource.Success, or an ApolloException as a UI error text.
 */
package com.nordavan.callin.usecases.room.live

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository
import com.nordavan.callin.mutation.content.room.joinrequest.ApproveJoinRequestMutation
import com.nordavan.callin.usecases.BaseUseCase

class ApproveParticipantUseCase(private val repository: BaseRoomRepository) : BaseUseCase() {

    suspend operator fun invoke(joinRequestId: String): Resource<ApproveJoinRequestMutation.ApproveJoinRequest> {
        try {
            val response = repository.approveParticipant(joinRequestId = joinRequestId)

            // dataAssertNoErrors throws when the response has errors or no data, so such replies
            // also land in the catch below.
            val data = response.dataAssertNoErrors
            return Resource.Success(data.approveJoinRequest)

        } catch (e: ApolloException) {
            return Resource.ErrorUIText(uiText = getApolloError(e))
        }
    }
}
