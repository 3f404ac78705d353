/*
 * Deletes a canvas theme by id and reports the outcome as a Resource of Boolean.
 */
package com.nordavan.callin.usecases.canvas.theme

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseCanvasRepository
import com.nordavan.callin.usecases.BaseUseCase

class DeleteCanvasThemeUseCase(
    private val repository: BaseCanvasRepository
) : BaseUseCase() {

    suspend operator fun invoke(canvasThemeId: String): Resource<Boolean> {
        return try {
            val response = repository.deleteCanvasTheme(canvasThemeId)
            // The mutation's Boolean result decides the branch: true gives Success(true), and
            // false gives an error text that getApiError builds from the response's errors.
            if (response.dataAssertNoErrors.deleteCanvasTheme) Resource.Success(true)
            else Resource.ErrorUIText(getApiError(response.errors))
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
