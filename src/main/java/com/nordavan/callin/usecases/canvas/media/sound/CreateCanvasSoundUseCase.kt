/*
 * Creates a sound item on a canvas by sending the mutation through the repository and returning
 * the media item fragment from its result as Resource.Success. Any ApolloException, whether from
 * the network call or from the response check, becomes Resource.ErrorUIText instead of being
 * thrown.
 */
package com.nordavan.callin.usecases.canvas.media.sound

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseCanvasRepository
import com.nordavan.callin.fragment.CanvasMediaItem
import com.nordavan.callin.mutation.content.room.canvas.media.CreateCanvasMediaSoundMutation
import com.nordavan.callin.type.CreateCanvasMediaSoundInput
import com.nordavan.callin.usecases.BaseUseCase

class CreateCanvasSoundUseCase(
    private val repository: BaseCanvasRepository
) : BaseUseCase() {

    suspend operator fun invoke(input: CreateCanvasMediaSoundInput): Resource<CanvasMediaItem> {
        return try {
            val response: ApolloResponse<CreateCanvasMediaSoundMutation.Data> = repository.createCanvasMediaSound(
                input
            )

            // dataAssertNoErrors throws ApolloException if the server sent GraphQL errors or no
            // data, so such replies land in the catch below rather than giving a partial item.
            val audio = response
                .dataAssertNoErrors
                .createCanvasMediaSound
                .fragments
                .canvasMediaItem

            Resource.Success(audio)
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
