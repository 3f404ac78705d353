/*
 * Creates a canvas image from the given input through the repository and returns the created item
 * as a CanvasMediaItem fragment inside a Resource, or a UI error text when Apollo throws.
 */
package com.nordavan.callin.usecases.canvas.media.image

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseCanvasRepository
import com.nordavan.callin.fragment.CanvasMediaItem
import com.nordavan.callin.type.CreateCanvasMediaImageInput
import com.nordavan.callin.usecases.BaseUseCase

class CreateCanvasImageUseCase(
    private val repository: BaseCanvasRepository
) : BaseUseCase() {

    suspend operator fun invoke(
        input: CreateCanvasMediaImageInput
    ): Resource<CanvasMediaItem> {
        return try {
            val response = repository.createCanvasMediaImage(input)
            val result = response.dataAssertNoErrors

            // The mutation result is unwrapped to its shared fragment, so callers get the same
            // type as from updates.
            Resource.Success(result.createCanvasMediaImage.fragments.canvasMediaItem)
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
