/*
 * Fetches one page of a room's caller queue, using the given limit, cursor and fetch policy, and
 * wraps the result in a Resource, so callers never see Apollo exceptions.
 */
package com.nordavan.callin.usecases.room.callers

import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseCallerRepository
import com.nordavan.callin.query.content.room.caller.CallersQuery
import com.nordavan.callin.usecases.BaseUseCase

class CallersUseCase(private val repository: BaseCallerRepository) : BaseUseCase() {

    suspend operator fun invoke(
        roomId: String,
        limit: Int,
        cursor: String?,
        fetchPolicy: FetchPolicy
    ): Resource<CallersQuery.CallerQueue> {
        return try {
            val response = repository.callers(roomId, limit, cursor, fetchPolicy)
            // dataAssertNoErrors throws an ApolloException when the response carries errors or no
            // data, so those cases also land in the catch branch.
            val data = response.dataAssertNoErrors
            Resource.Success(data.room.callerQueue)
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
