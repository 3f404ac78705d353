/*
 * Fetches the host platform list of one room and returns it as Resource.Success, or as an error
 * text when Apollo fails.
 */
package com.nordavan.callin.usecases.room.live

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository
import com.nordavan.callin.query.content.room.HostPlatformsQuery
import com.nordavan.callin.usecases.BaseUseCase

class HostPlatformsUseCase(
    private val repository: BaseRoomRepository
) : BaseUseCase() {
    suspend operator fun invoke(roomId: String): Resource<List<HostPlatformsQuery.HostPlatform>> {
        try {
            val response = repository.hostPlatforms(roomId)

            val data = response.dataAssertNoErrors
            // Errors or missing data throw in dataAssertNoErrors first, so room here comes from a
            // reply with no errors.
            return Resource.Success(data.room.hostPlatforms)
        } catch (e: ApolloException) {
            return Resource.ErrorUIText(uiText = getApolloError(e))
        }
    }
}
