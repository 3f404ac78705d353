/*
 * Deletes a room through the repository and reduces the outcome to a Boolean Resource, turning
 * Apollo failures into UI error text.
 */
package com.nordavan.callin.usecases.room.live

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository
import com.nordavan.callin.mutation.content.room.DeleteRoomMutation
import com.nordavan.callin.usecases.BaseUseCase

class DeleteRoomUseCase(private val repository: BaseRoomRepository) : BaseUseCase() {

    suspend operator fun invoke(roomId: String): Resource<Boolean> {
        try {
            val response = repository.deleteRoom(roomId)

            val data = response.dataAssertNoErrors
            // A reply with no errors whose deleteRoom flag is false still counts as a failure,
            // reported from response.errors through getApiError.
            return if (data.deleteRoom) {
                Resource.Success(true)
            } else {
                Resource.ErrorUIText(getApiError(response.errors))
            }
        } catch (e: ApolloException) {
            return Resource.ErrorUIText(uiText = getApolloError(e))
        }
    }
}
