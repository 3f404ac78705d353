/*
 * Declares the suspend GraphQL calls for clips: a paged, filterable list, a single lookup by id,
 * and create and publish mutations. Each call returns its operation's ApolloResponse.
 */
package com.nordavan.callin.data.repository.baserepository

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.nordavan.callin.mutation.content.clip.CreateClipMutation
import com.nordavan.callin.mutation.content.clip.PublishClipMutation
import com.nordavan.callin.query.content.clip.ClipQuery
import com.nordavan.callin.query.content.clip.ClipsQuery
import com.nordavan.callin.type.CreateClipInput

interface BaseClipRepository {

    /**
     * The CacheFirst default can return a cached page without contacting the server.
     */
    suspend fun clips(
        limit: Int,
        cursor: String?,
        filter: String?,
        fetchPolicy: FetchPolicy = FetchPolicy.CacheFirst
    ): ApolloResponse<ClipsQuery.Data>

    /**
     * Has no fetchPolicy parameter, so cache behaviour for a single clip is left to the
     * implementation.
     */
    suspend fun clip(
        clipId: String
    ): ApolloResponse<ClipQuery.Data>

    suspend fun createClip(
        input: CreateClipInput
    ): ApolloResponse<CreateClipMutation.Data>

    /**
     * Publishing is a separate call from createClip and takes only the clip id.
     */
    suspend fun publishClip(
        clipId: String
    ): ApolloResponse<PublishClipMutation.Data>
}
