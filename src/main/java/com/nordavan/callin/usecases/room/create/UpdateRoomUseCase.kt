/*
 * Updates the room with the given id through the repository and returns the mutation's updateRoom
 * object, not a fragment, as Resource.Success.
 */
package com.nordavan.callin.usecases.room.create

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository
import com.nordavan.callin.mutation.content.room.UpdateRoomMutation
import com.nordavan.callin.type.UpdateRoomInput
import com.nordavan.callin.usecases.BaseUseCase

class UpdateRoomUseCase(private val repository: BaseRoomRepository): BaseUseCase() {
    suspend operator fun invoke(roomId: String, input: UpdateRoomInput): Resource<UpdateRoomMutation.UpdateRoom> {
        return try {
            // Only ApolloException is caught, which includes the GraphQL errors and missing data
            // that dataAssertNoErrors throws on; any other exception reaches the caller.
            val data = repository.updateRoom(roomId, input).dataAssertNoErrors
            val updateRoom = data.updateRoom

            Resource.Success(updateRoom)
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
