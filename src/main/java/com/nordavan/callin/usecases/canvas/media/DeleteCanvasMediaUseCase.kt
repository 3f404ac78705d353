/*
 * Deletes one canvas media item through the repository and maps the outcome to a Resource:
 * Success(true) when the server reports the deletion, otherwise an ErrorUIText.
 */
package com.nordavan.callin.usecases.canvas.media

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseCanvasRepository
import com.nordavan.callin.usecases.BaseUseCase

class DeleteCanvasMediaUseCase(
    private val repository: BaseCanvasRepository
) : BaseUseCase() {

    suspend operator fun invoke(
        canvasMediaId: String
    ): Resource<Boolean> {
        return try {
            val response = repository.deleteCanvasMedia(canvasMediaId)
            // Throws an ApolloException when the response carries errors or no data, which sends
            // control to the catch below.
            val result = response.dataAssertNoErrors

            if (result.deleteCanvasMedia) {
                Resource.Success(true)
            } else {
                Resource.ErrorUIText(getApiError(response.errors))
            }
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
