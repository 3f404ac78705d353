/*
 * Creates a room through the repository and returns the created room's RoomItem fragment as a
 * Resource.Success.
 */
package com.nordavan.callin.usecases.room.create

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.mutation.content.room.CreateRoomMutation
import com.nordavan.callin.type.CreateRoomInput
import com.nordavan.callin.usecases.BaseUseCase

class CreateRoomUseCase(private val repository: BaseRoomRepository): BaseUseCase() {
    suspend operator fun invoke(input: CreateRoomInput): Resource<RoomItem> {
        return try {
            // dataAssertNoErrors throws an ApolloException when the response has GraphQL errors or
            // no data, so those cases reach the catch and become ErrorUIText too.
            val data = repository.createRoom(input).dataAssertNoErrors
            val createRoom = data.createRoom.fragments.roomItem

            Resource.Success(createRoom)
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
