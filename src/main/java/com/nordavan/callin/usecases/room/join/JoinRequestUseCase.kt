/*
 * Fetches one join request by id through the repository and returns it as Resource.Success.
 */
package com.nordavan.callin.usecases.room.join

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository
import com.nordavan.callin.query.content.room.joinrequest.JoinRequestQuery
import com.nordavan.callin.usecases.BaseUseCase

class JoinRequestUseCase(private val repository: BaseRoomRepository) : BaseUseCase() {
    suspend operator fun invoke(joinRequestId: String): Resource<JoinRequestQuery.JoinRequest> {
        return try {
            // An ApolloException, whether from the network or from dataAssertNoErrors on GraphQL
            // errors or absent data, becomes ErrorUIText through getApolloError.
            val data = repository.joinRequest(joinRequestId).dataAssertNoErrors
            val joinRequest = data.joinRequest

            Resource.Success(joinRequest)
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
