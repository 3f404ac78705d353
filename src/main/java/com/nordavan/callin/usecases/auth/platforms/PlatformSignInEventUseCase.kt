/*
 * Exposes the repository's platform sign-in event subscription as a Flow of raw Apollo responses,
 * with no mapping to Resource and no error catching, so collectors must handle errors themselves.
 */
package com.nordavan.callin.usecases.auth.platforms

import com.apollographql.apollo3.api.ApolloResponse
import com.nordavan.callin.data.repository.baserepository.BaseAuthRepository
import com.nordavan.callin.subscription.OnPlatformSignInEventSubscription
import com.nordavan.callin.usecases.BaseUseCase
import kotlinx.coroutines.flow.Flow

class PlatformSignInEventUseCase(
    private val repository: BaseAuthRepository
) : BaseUseCase() {
    operator fun invoke(): Flow<ApolloResponse<OnPlatformSignInEventSubscription.Data>> =
        repository.subscribeToPlatformSignInEvent()
}
