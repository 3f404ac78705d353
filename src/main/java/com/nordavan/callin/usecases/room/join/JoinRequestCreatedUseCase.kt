/*
 * Exposes the repository's join-request-created subscription for a room as a flow of raw
 * ApolloResponse values.
 */
package com.nordavan.callin.usecases.room.join

import com.apollographql.apollo3.api.ApolloResponse
import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository
import com.nordavan.callin.subscription.JoinRequestCreatedSubscription
import com.nordavan.callin.usecases.BaseUseCase
import kotlinx.coroutines.flow.Flow

class JoinRequestCreatedUseCase(private val repository: BaseRoomRepository) : BaseUseCase() {
    operator fun invoke(roomId: String): Flow<ApolloResponse<JoinRequestCreatedSubscription.Data>> {
        // No error mapping happens here, so collectors must check each response's errors
        // themselves.
        return repository.subscribeToJoinRequestCreated(roomId)
    }
}
