/*
 * Exposes the repository's join-request-status subscription for a room as a flow of raw
 * ApolloResponse values.
 */
package com.nordavan.callin.usecases.room.join

import com.apollographql.apollo3.api.ApolloResponse
import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository
import com.nordavan.callin.subscription.JoinRequestStatusSubscription
import com.nordavan.callin.usecases.BaseUseCase
import kotlinx.coroutines.flow.Flow

class JoinRequestStatusUseCase(private val repository: BaseRoomRepository) : BaseUseCase() {
    /**
     * Not suspend and not wrapped in Resource, so collectors handle response errors and choose
     * when to collect.
     */
    operator fun invoke(roomId: String): Flow<ApolloResponse<JoinRequestStatusSubscription.Data>> {
        return repository.subscribeToJoinRequestStatus(roomId)
    }
}
