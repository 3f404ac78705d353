/*
 * Links a canvas media item to a room through the room repository and returns the room's RoomItem
 * fragment as Resource.Success. ApolloExceptions from the request or from reading the response
 * become Resource.ErrorUIText.
 */
package com.nordavan.callin.usecases.room.canvas

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.usecases.BaseUseCase

class AddCanvasMediaToRoomUseCase(private val repository: BaseRoomRepository) : BaseUseCase() {

    suspend operator fun invoke(roomId: String, canvasMediaId: String): Resource<RoomItem> {
        val response = try {
            repository.addCanvasMediaToRoom(
                roomId,
                canvasMediaId
            )
        } catch (exception: ApolloException) {
            return Resource.ErrorUIText(uiText = getApolloError(exception))
        }

        return try {
            // dataAssertNoErrors throws on GraphQL errors or null data, so a RoomItem is returned
            // only from a response that has data and no errors.
            val data = response.dataAssertNoErrors.addCanvasMediaToRoom.fragments.roomItem
            Resource.Success(data)
        } catch (exception: ApolloException) {
            Resource.ErrorUIText(uiText = getApolloError(exception))
        }
    }
}
