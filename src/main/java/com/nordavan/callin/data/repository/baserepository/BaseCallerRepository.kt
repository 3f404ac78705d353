/*
 * Declares the caller-queue operations for a room. These are paged reads of callers, mutations
 * that reorder, advance or remove callers, and two subscriptions scoped to a room. Reads and
 * mutations are suspend calls that each yield one ApolloResponse. The subscriptions return a Flow
 * for a given room id, so watching several rooms takes one collected Flow per room.
 */
package com.nordavan.callin.data.repository.baserepository

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.FetchPolicy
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
import kotlinx.coroutines.flow.Flow

interface BaseCallerRepository {
    /**
     * Defaults to NetworkOnly, so the queue is read from the server unless a caller overrides it.
     */
    suspend fun callers(
        roomId: String,
        limit: Int,
        cursor: String?,
        fetchPolicy: FetchPolicy = FetchPolicy.NetworkOnly
    ): ApolloResponse<CallersQuery.Data>

    suspend fun updateQueue(input: UpdateQueueInput): ApolloResponse<UpdateQueueMutation.Data>

    /**
     * Only the room id is passed, so the client does not choose which caller is taken next.
     */
    suspend fun takeNextCaller(roomId: String): ApolloResponse<TakeNextCallerMutation.Data>

    /**
     * Moving and kicking a caller take input objects rather than a bare room id, unlike
     * takeNextCaller.
     */
    suspend fun moveCallerUp(input: MoveCallerUpInput): ApolloResponse<MoveCallerUpMutation.Data>

    suspend fun kickCaller(input: KickCallerInput): ApolloResponse<KickCallerMutation.Data>

    /**
     * Queue changes and overflow changes come from separate subscriptions, so a screen showing
     * both must collect both Flows.
     */
    fun subscribeToCallerQueueChange(roomId: String): Flow<ApolloResponse<CallerQueueChangeSubscription.Data>>

    fun subscribeToCallerOverflowChange(roomId: String): Flow<ApolloResponse<CallerOverflowChangeSubscription.Data>>
}
