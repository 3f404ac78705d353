/*
 * Declares the suspend calls for video data, each returning the raw ApolloResponse for a GraphQL
 * query or mutation. Implementations are not shown, so errors come back inside the response as
 * each one handles them.
 */
package com.nordavan.callin.data.repository.baserepository

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.nordavan.callin.mutation.content.video.DeleteVideoMutation
import com.nordavan.callin.mutation.content.video.UpdateVideoMutation
import com.nordavan.callin.query.content.video.VideoFramesQuery
import com.nordavan.callin.query.content.video.VideoQuery
import com.nordavan.callin.query.content.video.VideosQuery
import com.nordavan.callin.type.UpdateVideoInput

interface BaseVideoRepository {

    /**
     * Pages with limit and an opaque cursor. The caller chooses the cache policy on every call.
     */
    suspend fun videos(
        limit: Int,
        cursor: String?,
        filter: String?,
        fetchPolicy: FetchPolicy
    ): ApolloResponse<VideosQuery.Data>

    /**
     * Takes no fetch policy, so the implementation decides how the cache is used.
     */
    suspend fun video(videoId: String): ApolloResponse<VideoQuery.Data>

    suspend fun updateVideo(
        videoId: String,
        input: UpdateVideoInput
    ): ApolloResponse<UpdateVideoMutation.Data>

    suspend fun deleteVideo(videoId: String): ApolloResponse<DeleteVideoMutation.Data>

    /**
     * The CacheFirst default lives in the interface. A Kotlin override cannot redeclare defaults,
     * so implementations inherit it.
     */
    suspend fun videoFrames(
        videoId: String,
        intervalInSec: Int,
        startSec: Double?,
        stopSec: Double?,
        fetchPolicy: FetchPolicy = FetchPolicy.CacheFirst
    ): ApolloResponse<VideoFramesQuery.Data>
}
