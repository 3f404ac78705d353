/*
 * Requests the frames of a video for an interval and a start and stop second, and wraps the
 * returned list in Resource.Success, or an ApolloException in an ErrorUIText. The four arguments
 * reach the repository unchanged, so no range or ordering check happens here.
 */
package com.nordavan.callin.usecases.videos

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseVideoRepository
import com.nordavan.callin.query.content.video.VideoFramesQuery
import com.nordavan.callin.usecases.BaseUseCase

class VideoFramesUseCase(
    private val repository: BaseVideoRepository
) : BaseUseCase() {

    suspend operator fun invoke(
        videoId: String,
        intervalInSec: Int,
        startSec: Double,
        stopSec: Double
    ): Resource<List<VideoFramesQuery.VideoFrame>> {
        return try {
            val response = repository.videoFrames(
                videoId = videoId,
                intervalInSec = intervalInSec,
                startSec = startSec,
                stopSec = stopSec
            )
            // An empty frame list still counts as Success, while errors or missing data throw into
            // the catch.
            with(response.dataAssertNoErrors.videoFrames) {
                Resource.Success(this)
            }
        } catch (e: ApolloException) {
            return Resource.ErrorUIText(uiText = getApolloError(e))
        }
    }
}
