/*
 * Wraps the Apollo GraphQL client from BaseRepository to list, fetch, create and publish clips,
 * and hands each raw ApolloResponse back to the caller without unwrapping data or errors. Queries
 * build their operation, apply a cache fetch policy and then execute. Mutations build and execute
 * with no policy set. Nothing is stored between calls, so the methods carry no ordering
 * requirement of their own.
 */
package com.nordavan.callin.data.repository

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.nordavan.callin.data.repository.baserepository.BaseClipRepository
import com.nordavan.callin.mutation.content.clip.CreateClipMutation
import com.nordavan.callin.mutation.content.clip.PublishClipMutation
import com.nordavan.callin.query.content.clip.ClipQuery
import com.nordavan.callin.query.content.clip.ClipsQuery
import com.nordavan.callin.type.CreateClipInput
import javax.inject.Inject

class ClipRepository @Inject constructor(): BaseRepository(), BaseClipRepository {

    /**
     * Pages through clips. A null or empty filter is left out of the request, so filter = ""
     * behaves exactly like no filter. A null cursor is also omitted, while limit is always sent.
     */
    override suspend fun clips(
        limit: Int,
        cursor: String?,
        filter: String?,
        fetchPolicy: FetchPolicy
    ): ApolloResponse<ClipsQuery.Data> =
        apolloClient().query(
            query = ClipsQuery(
                filter = if (!filter.isNullOrEmpty()) Optional.present(filter) else Optional.absent(),
                limit = limit,
                cursor = Optional.presentIfNotNull(cursor)
            )
        ).fetchPolicy(fetchPolicy).execute()

    /**
     * CacheFirst answers from the normalized cache when the clip is already stored and only goes
     * to the network on a miss.
     */
    override suspend fun clip(clipId: String): ApolloResponse<ClipQuery.Data> =
        apolloClient().query(
            query = ClipQuery(
                clipId = clipId
            )
        ).fetchPolicy(FetchPolicy.CacheFirst).execute()

    override suspend fun createClip(input: CreateClipInput): ApolloResponse<CreateClipMutation.Data> =
        apolloClient().mutation(
            mutation = CreateClipMutation(
                input = input
            )
        ).execute()

    override suspend fun publishClip(clipId: String): ApolloResponse<PublishClipMutation.Data> =
        apolloClient().mutation(
            mutation = PublishClipMutation(
                clipId = clipId
            )
        ).execute()


}
