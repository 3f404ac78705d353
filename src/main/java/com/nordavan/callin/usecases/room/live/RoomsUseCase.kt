/*
 * Loads the room list from the room repository, mapping each entry to its RoomItem fragment in
 * Resource.Success, or turns an ApolloException into Resource.ErrorUIText.
 */
package com.nordavan.callin.usecases.room.live

import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.usecases.BaseUseCase

class RoomsUseCase(
    private val repository: BaseRoomRepository
) : BaseUseCase() {

    suspend operator fun invoke(fetchPolicy: FetchPolicy = FetchPolicy.CacheFirst): Resource<List<RoomItem>> {
        return try {
            val response = repository.rooms(fetchPolicy)
            // Response order is kept, and an empty rooms list yields Success with an empty list
            // rather than an error.
            Resource.Success(response.dataAssertNoErrors.rooms.map { it.fragments.roomItem })
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
