/*
 * Deletes a video and maps the outcome to a Resource: Success(true) when the server reports the
 * deletion, otherwise an error text built by the base class helpers.
 */
package com.nordavan.callin.usecases.videos

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseVideoRepository
import com.nordavan.callin.usecases.BaseUseCase

class DeleteVideoUseCase(
    private val repository: BaseVideoRepository
) : BaseUseCase() {

    suspend operator fun invoke(
        videoId: String
    ): Resource<Boolean> {
        return try {
            val response = repository.deleteVideo(videoId)
            // Throws an ApolloException when the response carries errors or no data, so both cases
            // go to the catch below.
            val data = response.dataAssertNoErrors
            if (data.deleteVideo) {
                Resource.Success(true)
            } else {
                Resource.ErrorUIText(uiText = getApiError(response.errors))
            }
        } catch (e: ApolloException) {
            Resource.ErrorUIText(uiText = getApolloError(e))
        }
    }
}
