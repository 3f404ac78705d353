/*
 * Sends a join request through the repository and returns the request the mutation created as
 * Resource.Success.
 */
package com.nordavan.callin.usecases.room.join

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository
import com.nordavan.callin.mutation.content.room.joinrequest.CreateJoinRequestMutation
import com.nordavan.callin.type.JoinRequestInput
import com.nordavan.callin.usecases.BaseUseCase

class CreateJoinRequestUseCase(private val repository: BaseRoomRepository) : BaseUseCase() {
    suspend operator fun invoke(input: JoinRequestInput): Resource<CreateJoinRequestMutation.CreateJoinRequest> {
        return try {
            val data = repository.createJoinRequest(input).dataAssertNoErrors
            val joinRequest = data.createJoinRequest

            Resource.Success(joinRequest)
        } catch (e: ApolloException) {
            // Failures, including GraphQL errors raised by dataAssertNoErrors, are mapped through
            // getApolloError from BaseUseCase into a UI error rather than thrown.
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
