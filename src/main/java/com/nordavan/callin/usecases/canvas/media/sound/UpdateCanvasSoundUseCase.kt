/*
 * Updates an existing canvas sound item, picked by canvasMediaId, with the given input and returns
 * the updated media item fragment as Resource.Success. An ApolloException from the call or the
 * response check is turned into Resource.ErrorUIText, while exceptions of any other type still
 * propagate to the caller.
 */
package com.nordavan.callin.usecases.canvas.media.sound

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseCanvasRepository
import com.nordavan.callin.fragment.CanvasMediaItem
import com.nordavan.callin.mutation.content.room.canvas.media.UpdateCanvasMediaSoundMutation
import com.nordavan.callin.type.UpdateCanvasMediaSoundInput
import com.nordavan.callin.usecases.BaseUseCase

class UpdateCanvasSoundUseCase(
    private val repository: BaseCanvasRepository
) : BaseUseCase() {

    suspend operator fun invoke(
        canvasMediaId: String,
        input: UpdateCanvasMediaSoundInput,
    ): Resource<CanvasMediaItem> {
        return try {
            val response: ApolloResponse<UpdateCanvasMediaSoundMutation.Data> = repository.updateCanvasMediaSound(
                canvasMediaId,
                input
            )

            // dataAssertNoErrors throws ApolloException when the reply has errors or lacks data,
            // so the catch handles it and a partial result is never wrapped in Success.
            val audio = response
                .dataAssertNoErrors
                .updateCanvasMediaSound
                .fragments
                .canvasMediaItem

            Resource.Success(audio)
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
