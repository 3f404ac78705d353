/*
 * Makes one canvas theme the active theme of a room through the repository and wraps the result in
 * a Resource. Success carries the active theme fragment from the response, and an ApolloException
 * becomes a UI error text.
 */
package com.nordavan.callin.usecases.room.canvas

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository
import com.nordavan.callin.fragment.RoomCanvasThemeItem
import com.nordavan.callin.usecases.BaseUseCase

class UpdateCanvasThemeActiveInRoomUseCase(
    private val repository: BaseRoomRepository
) : BaseUseCase() {
    suspend operator fun invoke(roomId: String, canvasThemeId: String): Resource<RoomCanvasThemeItem> {
        return try {
            val response = repository.updateCanvasThemeActiveInRoom(roomId, canvasThemeId)
            // dataAssertNoErrors throws when the response has GraphQL errors or no data, so those
            // cases also reach the catch below.
            Resource.Success(response.dataAssertNoErrors.updateRoom.canvas.themeActive.fragments.roomCanvasThemeItem)
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
