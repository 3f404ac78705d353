/*
 * Lists, reads, updates and deletes videos and fetches video frames through the inherited Apollo
 * client. Each method builds one generated query or mutation and executes it once. Nullable
 * arguments become Optional values, so missing values are left out of the GraphQL request rather
 * than sent as null.
 */
package com.nordavan.callin.data.repository

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.nordavan.callin.data.repository.baserepository.BaseVideoRepository
import com.nordavan.callin.mutation.content.video.DeleteVideoMutation
import com.nordavan.callin.mutation.content.video.UpdateVideoMutation
import com.nordavan.callin.query.content.video.VideoFramesQuery
import com.nordavan.callin.query.content.video.VideoQuery
import com.nordavan.callin.query.content.video.VideosQuery
import com.nordavan.callin.type.UpdateVideoInput
import javax.inject.Inject

class VideoRepository @Inject constructor() : BaseRepository(), BaseVideoRepository {

    /**
     * The limit is always sent, and the cursor is sent only when non-null; the caller's fetch
     * policy decides whether the cache or the network answers.
     */
    override suspend fun videos(
        limit: Int,
        cursor: String?,
        filter: String?,
        fetchPolicy: FetchPolicy
    ): ApolloResponse<VideosQuery.Data> {
        // Convert cursor and filter to graphql input types
        val inputCursor = Optional.presentIfNotNull(cursor)
        // The filter is treated differently from the cursor: null and "" both become absent, while
        // "news" becomes present. An empty cursor "" would still be sent, because presentIfNotNull
        // only drops null.
        val filterOptional =
            if (!filter.isNullOrEmpty()) Optional.present(filter) else Optional.absent()

        // Create query for videos
        val query =
            VideosQuery(filter = filterOptional, limit = limit, cursor = inputCursor)

        // Get response
        return apolloClient().query(query).fetchPolicy(fetchPolicy).execute()
    }

    /**
     * The fetch policy is fixed at CacheFirst, unlike the list and frames queries, so a video
     * already in the cache is returned without a network request.
     */
    override suspend fun video(videoId: String): ApolloResponse<VideoQuery.Data> {
        // Create query for video
        val query = VideoQuery(videoId = videoId)

        // Get response
        return apolloClient().query(query).fetchPolicy(FetchPolicy.CacheFirst).execute()
    }

    override suspend fun updateVideo(
        videoId: String,
        input: UpdateVideoInput
    ): ApolloResponse<UpdateVideoMutation.Data> {
        // The id and the update input are passed separately and become the mutation's two
        // arguments.
        return apolloClient().mutation(UpdateVideoMutation(id = videoId, input = input))
            .execute()
    }

    override suspend fun deleteVideo(videoId: String): ApolloResponse<DeleteVideoMutation.Data> {
        return apolloClient().mutation(DeleteVideoMutation(deleteVideoId = videoId)).execute()
    }

    /**
     * The interval is always sent, and startSec and stopSec are omitted when null, so a call with
     * both null asks for frames without a start or stop bound.
     */
    override suspend fun videoFrames(
        videoId: String,
        intervalInSec: Int,
        startSec: Double?,
        stopSec: Double?,
        fetchPolicy: FetchPolicy
    ): ApolloResponse<VideoFramesQuery.Data> {
        // Create query
        val query = VideoFramesQuery(
            videoId = videoId,
            startSec = Optional.presentIfNotNull(startSec),
            stopSec = Optional.presentIfNotNull(stopSec),
            interval = intervalInSec
        )

        // Get response
        return apolloClient().query(query).fetchPolicy(fetchPolicy).execute()
    }
}
