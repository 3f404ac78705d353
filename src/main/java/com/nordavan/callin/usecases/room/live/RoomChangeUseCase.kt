/*
 * Exposes one room's change subscription as a Flow of raw Apollo responses.
 */
package com.nordavan.callin.usecases.room.live

import com.apollographql.apollo3.api.ApolloResponse
import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository
import com.nordavan.callin.subscription.RoomChangeSubscription
import com.nordavan.callin.usecases.BaseUseCase
import kotlinx.coroutines.flow.Flow

class RoomChangeUseCase (
    private val repository: BaseRoomRepository
) : BaseUseCase() {
    /**
     * No Resource wrapping here, so collectors get each response unchecked and must handle its
     * errors.
     */
    operator fun invoke(roomId: String): Flow<ApolloResponse<RoomChangeSubscription.Data>>
        = repository.subscribeToRoomChange(roomId)
}
