/*
 * Sends an update for one video and returns the server's updated video in Resource.Success.
 * Transport failures and GraphQL errors both surface as an ApolloException and become an
 * ErrorUIText through getApolloError.
 */
package com.nordavan.callin.usecases.videos

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseVideoRepository
import com.nordavan.callin.mutation.content.video.UpdateVideoMutation
import com.nordavan.callin.type.UpdateVideoInput
import com.nordavan.callin.usecases.BaseUseCase

class UpdateVideoUseCase(
    private val repository: BaseVideoRepository
) : BaseUseCase() {

    suspend operator fun invoke(
        videoId: String,
        input: UpdateVideoInput
    ): Resource<UpdateVideoMutation.UpdateVideo> {
        return try {
            val response = repository.updateVideo(
                videoId = videoId,
                input = input
            )
            // Reading dataAssertNoErrors throws on errors or missing data, so only a response
            // without errors reaches Success.
            with(response.dataAssertNoErrors.updateVideo) {
                Resource.Success(this)
            }
        } catch (e: ApolloException) {
            return Resource.ErrorUIText(uiText = getApolloError(e))
        }
    }
}
