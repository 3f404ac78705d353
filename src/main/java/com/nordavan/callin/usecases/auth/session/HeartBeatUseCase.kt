/*
 * Passes the auth repository's heart-beat subscription Flow straight through, so collectors
 * receive raw ApolloResponse objects and must check their data and errors themselves.
 */
package com.nordavan.callin.usecases.auth.session

import com.apollographql.apollo3.api.ApolloResponse
import com.nordavan.callin.data.repository.baserepository.BaseAuthRepository
import com.nordavan.callin.subscription.HeartBeatSubscription
import com.nordavan.callin.usecases.BaseUseCase
import kotlinx.coroutines.flow.Flow

class HeartBeatUseCase(
    private val repository: BaseAuthRepository
): BaseUseCase() {

    operator fun invoke(): Flow<ApolloResponse<HeartBeatSubscription.Data>> {
        return repository.subscribeToHeartBeat()
    }

}
