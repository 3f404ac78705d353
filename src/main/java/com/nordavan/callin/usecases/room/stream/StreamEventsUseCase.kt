/*
 * Exposes the room's stream event subscription as a Flow of raw Apollo responses, leaving error
 * handling to the collector.
 */
package com.nordavan.callin.usecases.room.stream

import com.apollographql.apollo3.api.ApolloResponse
import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository
import com.nordavan.callin.subscription.StreamEventsSubscription
import com.nordavan.callin.usecases.BaseUseCase
import kotlinx.coroutines.flow.Flow

class StreamEventsUseCase(
    private val repository: BaseRoomRepository
) : BaseUseCase() {
    /**
     * Not suspending, since it only returns the repository's Flow.
     */
    operator fun invoke(
        roomId: String
    ): Flow<ApolloResponse<StreamEventsSubscription.Data>> =
        repository.subscribeToStreamEvents(roomId)
}
