/*
 * Declares the authentication and platform-connection operations a repository must provide, each
 * returning the raw ApolloResponse. The suspend functions each stand for one query or mutation.
 * The two subscription functions are plain functions that return a Flow, so their events arrive
 * only as the caller collects it. clearApolloCache is the only member whose result is not an
 * ApolloResponse.
 */
package com.nordavan.callin.data.repository.baserepository

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.FetchPolicy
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
import com.nordavan.callin.type.CreateRtmpInput
import com.nordavan.callin.type.UpdateRtmpInput
import kotlinx.coroutines.flow.Flow

interface BaseAuthRepository {
    /**
     * redirectUri may be null, and the fetch policy has no default, so every caller must choose
     * between cached and network data.
     */
    suspend fun platforms(
        redirectUri: String?,
        fetchPolicy: FetchPolicy
    ): ApolloResponse<PlatformsQuery.Data>

    suspend fun rumbleChannels(): ApolloResponse<RumbleChannelsQuery.Data>

    suspend fun facebookPages(): ApolloResponse<FacebookPagesQuery.Data>

    /**
     * This takes a redirect URI, like platforms, but here the URI is required rather than
     * nullable.
     */
    suspend fun createLoginUrl(redirectURI: String): ApolloResponse<CreateLoginUrlMutation.Data>

    suspend fun deletePlatform(platform: String): ApolloResponse<DeletePlatformMutation.Data>

    suspend fun deleteRtmp(id: String): ApolloResponse<DeleteRtmpMutation.Data>

    suspend fun createRtmp(input: CreateRtmpInput): ApolloResponse<CreateRtmpMutation.Data>

    /**
     * Updating an RTMP entry needs both its id and an input object, whereas deleteRtmp needs only
     * the id and createRtmp only the input.
     */
    suspend fun updateRtmp(
        id: String,
        input: UpdateRtmpInput
    ): ApolloResponse<UpdateRtmpMutation.Data>

    suspend fun deleteAllSessions(): ApolloResponse<DeleteAllSessionsMutation.Data>

    suspend fun createSession(code: String): ApolloResponse<CreateSessionMutation.Data>

    suspend fun completeOnboarding(): ApolloResponse<CompleteOnboardingMutation.Data>

    suspend fun dummyLogin(userId: String): ApolloResponse<DummyLoginMutation.Data>

    /**
     * This is not a suspend function: it returns a Flow that emits one ApolloResponse per event,
     * and errors come back inside those responses.
     */
    fun subscribeToHeartBeat(): Flow<ApolloResponse<HeartBeatSubscription.Data>>

    fun subscribeToPlatformSignInEvent(): Flow<ApolloResponse<OnPlatformSignInEventSubscription.Data>>

    /**
     * This is synchronous and returns a Boolean instead of an ApolloResponse, so it reports on the
     * local cache operation rather than on server data.
     */
    fun clearApolloCache(): Boolean
}
