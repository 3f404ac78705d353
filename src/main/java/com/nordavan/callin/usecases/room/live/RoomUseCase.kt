/*
 * Loads one room by id from the room repository and wraps its RoomItem fragment in
 * Resource.Success, or turns an ApolloException into Resource.ErrorUIText.
 */
package com.nordavan.callin.usecases.room.live

import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.usecases.BaseUseCase

class RoomUseCase(
    private val repository: BaseRoomRepository
) : BaseUseCase() {
    suspend operator fun invoke(roomId: String, fetchPolicy: FetchPolicy = FetchPolicy.CacheFirst): Resource<RoomItem> {
        return try {
            val response = repository.room(roomId, fetchPolicy)
            // dataAssertNoErrors throws an ApolloException on GraphQL errors, so they reach the
            // catch below; other exception types propagate to the caller.
            val room = response.dataAssertNoErrors.room.fragments.roomItem
            Resource.Success(room)
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
