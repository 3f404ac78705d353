/*
 * Updates an existing canvas video item, picked by canvasMediaId, with the given input and returns
 * the updated media item fragment as Resource.Success. An ApolloException from the call or the
 * response check is turned into Resource.ErrorUIText, while exceptions of any other type still
 * propagate to the caller.
 */
package com.nordavan.callin.usecases.canvas.media.video

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseCanvasRepository
import com.nordavan.callin.fragment.CanvasMediaItem
import com.nordavan.callin.mutation.content.room.canvas.media.UpdateCanvasMediaVideoMutation
import com.nordavan.callin.type.UpdateCanvasMediaVideoInput
import com.nordavan.callin.usecases.BaseUseCase

class UpdateCanvasVideoUseCase(
    private val repository: BaseCanvasRepository
) : BaseUseCase() {

    suspend operator fun invoke(
        canvasMediaId: String,
        input: UpdateCanvasMediaVideoInput,
    ): Resource<CanvasMediaItem> {
        return try {
            val response: ApolloResponse<UpdateCanvasMediaVideoMutation.Data> = repository.updateCanvasMediaVideo(
                canvasMediaId,
                input
            )

            // dataAssertNoErrors throws ApolloException when the reply has errors or lacks data,
            // so the catch handles it and a partial result is never wrapped in Success.
            val video = response
                .dataAssertNoErrors
                .updateCanvasMediaVideo
                .fragments
                .canvasMediaItem

            Resource.Success(video)
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
