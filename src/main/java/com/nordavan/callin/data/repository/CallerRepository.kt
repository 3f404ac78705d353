/*
 * Sends the host-side caller queue operations for a room: mutations that take, kick, move or
 * reorder callers, a paged callers query and two per-room subscriptions. Each method forwards its
 * arguments into the generated operation and returns the ApolloResponse unchanged, so callers must
 * check errors and data themselves. Queries and mutations share apolloClient(), while the
 * subscriptions run on apolloWebSocketClient() and start only when collected.
 */
package com.nordavan.callin.data.repository

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.nordavan.callin.data.repository.baserepository.BaseCallerRepository
import com.nordavan.callin.mutation.content.room.UpdateQueueMutation
import com.nordavan.callin.mutation.content.room.caller.KickCallerMutation
import com.nordavan.callin.mutation.content.room.caller.MoveCallerUpMutation
import com.nordavan.callin.mutation.content.room.caller.TakeNextCallerMutation
import com.nordavan.callin.query.content.room.caller.CallersQuery
import com.nordavan.callin.subscription.CallerOverflowChangeSubscription
import com.nordavan.callin.subscription.CallerQueueChangeSubscription
import com.nordavan.callin.type.KickCallerInput
import com.nordavan.callin.type.MoveCallerUpInput
import com.nordavan.callin.type.UpdateQueueInput

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable

class CallerRepository @Inject constructor() : BaseRepository(), BaseCallerRepository {

    override suspend fun takeNextCaller(roomId: String): ApolloResponse<TakeNextCallerMutation.Data> =
        apolloClient().mutation(TakeNextCallerMutation(roomId)).execute()

    override suspend fun kickCaller(input: KickCallerInput): ApolloResponse<KickCallerMutation.Data> =
        apolloClient().mutation(KickCallerMutation(input)).execute()

    override suspend fun moveCallerUp(input: MoveCallerUpInput): ApolloResponse<MoveCallerUpMutation.Data> =
        apolloClient().mutation(MoveCallerUpMutation(input)).execute()

    override suspend fun updateQueue(input: UpdateQueueInput): ApolloResponse<UpdateQueueMutation.Data> =
        apolloClient().mutation(UpdateQueueMutation(input)).execute()

    /**
     * A null cursor becomes Optional.Absent and is omitted from the request, while a non-null
     * cursor is sent as given. roomId and limit pass through unchanged, and fetchPolicy lets the
     * caller choose between cached and network results for each page.
     */
    override suspend fun callers(
        roomId: String,
        limit: Int,
        cursor: String?,
        fetchPolicy: FetchPolicy,
    ) = apolloClient().query(CallersQuery(roomId, limit, Optional.presentIfNotNull(cursor)))
        .fetchPolicy(fetchPolicy)
        .execute()

    /**
     * Both subscriptions are scoped by roomId. Cancelling the collecting coroutine ends the flow
     * through cancellable(), and collecting again opens a new subscription.
     */
    override fun subscribeToCallerQueueChange(roomId: String): Flow<ApolloResponse<CallerQueueChangeSubscription.Data>> {
        return apolloWebSocketClient()
            .subscription(CallerQueueChangeSubscription(roomId))
            .toFlow()
            .cancellable()
    }

    override fun subscribeToCallerOverflowChange(roomId: String): Flow<ApolloResponse<CallerOverflowChangeSubscription.Data>> {
        return apolloWebSocketClient()
            .subscription(CallerOverflowChangeSubscription(roomId))
            .toFlow()
            .cancellable()
    }

}
