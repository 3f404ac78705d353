/*
 * Updates the canvas image with the given id using the given input and returns the updated item's
 * CanvasMediaItem fragment in a Resource; server errors or missing data surface as ErrorUIText.
 */
package com.nordavan.callin.usecases.canvas.media.image

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseCanvasRepository
import com.nordavan.callin.fragment.CanvasMediaItem
import com.nordavan.callin.type.UpdateCanvasMediaImageInput
import com.nordavan.callin.usecases.BaseUseCase

class UpdateCanvasImageUseCase(
    private val repository: BaseCanvasRepository
) : BaseUseCase() {

    suspend operator fun invoke(
        canvasMediaId: String,
        input: UpdateCanvasMediaImageInput
    ): Resource<CanvasMediaItem> {
        return try {
            val response = repository.updateCanvasMediaImage(canvasMediaId, input)
            // Throws an ApolloException on response errors or null data, which the catch below
            // handles.
            val result = response.dataAssertNoErrors

            Resource.Success(result.updateCanvasMediaImage.fragments.canvasMediaItem)
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
