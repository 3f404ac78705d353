/*
 * Attaches a canvas text item to a room through the room repository and returns the resulting
 * RoomItem fragment in Resource.Success. Apollo failures during the call or while reading the data
 * come back as Resource.ErrorUIText.
 */
package com.nordavan.callin.usecases.room.canvas

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.usecases.BaseUseCase

class AddCanvasTextToRoomUseCase(private val repository: BaseRoomRepository) : BaseUseCase() {

    suspend operator fun invoke(roomId: String, canvasTextId: String): Resource<RoomItem> {
        val response = try {
            repository.addCanvasTextToRoom(
                roomId,
                canvasTextId
            )
        } catch (exception: ApolloException) {
            // Returning early here means the second block runs only once a response has been
            // received.
            return Resource.ErrorUIText(uiText = getApolloError(exception))
        }

        return try {
            // Response errors or missing data throw ApolloException here, and the catch below maps
            // it to UI text.
            val data = response.dataAssertNoErrors.addCanvasTextToRoom.fragments.roomItem
            Resource.Success(data)
        } catch (exception: ApolloException) {
            Resource.ErrorUIText(uiText = getApolloError(exception))
        }
    }
}
