/*
 * Wraps each authentication and platform-linking GraphQL operation in a one-line call. Each call
 * builds the generated operation from its arguments, sends it through the shared client from
 * BaseRepository and returns the raw ApolloResponse, so checking errors and data is left to the
 * caller. Queries and mutations go over apolloClient(), while the two subscriptions use
 * apolloWebSocketClient() and come back as cold flows. Only platforms lets the caller pick a cache
 * fetch policy, and clearApolloCache empties the normalized store that such cached reads draw on.
 */
package com.nordavan.callin.data.repository

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.apolloStore
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.nordavan.callin.data.repository.baserepository.BaseAuthRepository
import com.nordavan.callin.mutation.auth.onboarding.CompleteOnboardingMutation
import com.nordavan.callin.mutation.auth.platform.CreateRtmpMutation
import com.nordavan.callin.mutation.auth.platform.DeletePlatformMutation
import com.nordavan.callin.mutation.auth.platform.DeleteRtmpMutation
import com.nordavan.callin.mutation.auth.platform.UpdateRtmpMutation
import com.nordavan.callin.mutation.auth.rumble.CreateLoginUrlMutation
import com.nordavan.callin.mutation.auth.rumble.CreateSessionMutation
import com.nordavan.callin.mutation.auth.rumble.DeleteAllSessionsMutation
import com.nordavan.callin.mutation.auth.rumble.DummyLoginMutation
import com.nordavan.callin.query.auth.platform.FacebookPagesQuery
import com.nordavan.callin.query.auth.platform.PlatformsQuery
import com.nordavan.callin.query.auth.platform.RumbleChannelsQuery
import com.nordavan.callin.subscription.HeartBeatSubscription
import com.nordavan.callin.subscription.OnPlatformSignInEventSubscription
import com.nordavan.callin.type.CreateLoginUrlInput
import com.nordavan.callin.type.CreateRtmpInput
import com.nordavan.callin.type.CreateSessionInput
import com.nordavan.callin.type.UpdateRtmpInput

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable

/**
 * The injected constructor takes no arguments, so this class has no dependencies of its own and
 * reaches the network only through the getters inherited from BaseRepository.
 */
class AuthRepository @Inject constructor() : BaseRepository(), BaseAuthRepository {

    /**
     * Returns whatever the store's clearAll reports. Queries that read the cache afterwards find
     * no records and go to the network when their fetch policy allows it.
     */
    override fun clearApolloCache(): Boolean {
        return apolloClient().apolloStore.clearAll()
    }

    override suspend fun dummyLogin(userId: String) =
        apolloClient().mutation(DummyLoginMutation(userId)).execute()

    override suspend fun createLoginUrl(redirectURI: String) =
        apolloClient().mutation(CreateLoginUrlMutation(CreateLoginUrlInput(redirectURI))).execute()

    override suspend fun createSession(code: String) =
        apolloClient().mutation(CreateSessionMutation(CreateSessionInput(code))).execute()

    override suspend fun deleteAllSessions() =
        apolloClient().mutation(DeleteAllSessionsMutation()).execute()

    override suspend fun completeOnboarding(): ApolloResponse<CompleteOnboardingMutation.Data> =
        apolloClient().mutation(CompleteOnboardingMutation()).execute()

    /**
     * A null redirectUri becomes Optional.Absent, so the variable is left out of the request
     * instead of being sent as null. A non-null value is sent as given.
     */
    override suspend fun platforms(redirectUri: String?, fetchPolicy: FetchPolicy) =
        apolloClient().query(PlatformsQuery(Optional.presentIfNotNull(redirectUri)))
            .fetchPolicy(fetchPolicy)
            .execute()

    override suspend fun rumbleChannels(): ApolloResponse<RumbleChannelsQuery.Data> =
        apolloClient().query(RumbleChannelsQuery()).execute()

    override suspend fun facebookPages(): ApolloResponse<FacebookPagesQuery.Data> =
        apolloClient().query(FacebookPagesQuery()).execute()

    override suspend fun createRtmp(input: CreateRtmpInput): ApolloResponse<CreateRtmpMutation.Data> =
        apolloClient().mutation(CreateRtmpMutation(input)).execute()

    /**
     * The generated constructor takes input first and id second, which is the reverse of this
     * method's parameter order.
     */
    override suspend fun updateRtmp(id: String, input: UpdateRtmpInput): ApolloResponse<UpdateRtmpMutation.Data> =
        apolloClient().mutation(UpdateRtmpMutation(input, id)).execute()

    override suspend fun deleteRtmp(id: String): ApolloResponse<DeleteRtmpMutation.Data> =
        apolloClient().mutation(DeleteRtmpMutation(id)).execute()

    override suspend fun deletePlatform(platform: String): ApolloResponse<DeletePlatformMutation.Data> =
        apolloClient().mutation(DeletePlatformMutation(platform)).execute()

    /**
     * Nothing is sent until the flow is collected. cancellable() makes the flow check for
     * coroutine cancellation on each emission, so collection stops promptly once the collector's
     * scope is cancelled.
     */
    override fun subscribeToPlatformSignInEvent(): Flow<ApolloResponse<OnPlatformSignInEventSubscription.Data>> {
        return apolloWebSocketClient().subscription(OnPlatformSignInEventSubscription()).toFlow()
            .cancellable()
    }

    /**
     * Built the same way as the sign-in subscription and on the same websocket client. Each new
     * collection starts its own subscription.
     */
    override fun subscribeToHeartBeat(): Flow<ApolloResponse<HeartBeatSubscription.Data>> {
        return apolloWebSocketClient().subscription(HeartBeatSubscription()).toFlow().cancellable()
    }

}
