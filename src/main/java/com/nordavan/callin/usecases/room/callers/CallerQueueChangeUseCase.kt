/*
 * Wraps the repository's caller-queue subscription for a room; invoke passes the room id through
 * and returns the Apollo response Flow unchanged, so collectors handle any errors themselves.
 */
package com.nordavan.callin.usecases.room.callers

import com.apollographql.apollo3.api.ApolloResponse
import com.nordavan.callin.data.repository.baserepository.BaseCallerRepository
import com.nordavan.callin.subscription.CallerQueueChangeSubscription
import com.nordavan.callin.usecases.BaseUseCase
import kotlinx.coroutines.flow.Flow

class CallerQueueChangeUseCase(private val repository: BaseCallerRepository) : BaseUseCase() {

    operator fun invoke(roomId: String): Flow<ApolloResponse<CallerQueueChangeSubscription.Data>> {
        return repository.subscribeToCallerQueueChange(roomId)
    }
}
