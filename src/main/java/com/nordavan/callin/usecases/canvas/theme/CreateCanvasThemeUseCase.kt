/*
 * Creates a canvas theme through the repository and wraps either the created theme or an error
 * text in a Resource.
 */
package com.nordavan.callin.usecases.canvas.theme

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseCanvasRepository
import com.nordavan.callin.fragment.CanvasThemeItem
import com.nordavan.callin.type.CreateCanvasThemeInput
import com.nordavan.callin.usecases.BaseUseCase

class CreateCanvasThemeUseCase(
    private val repository: BaseCanvasRepository
) : BaseUseCase() {

    suspend operator fun invoke(input: CreateCanvasThemeInput): Resource<CanvasThemeItem> {
        return try {
            val response = repository.createCanvasTheme(input)
            // dataAssertNoErrors throws an ApolloException when the response has GraphQL errors or
            // no data, so those cases reach the catch below.
            val theme = response.dataAssertNoErrors.createCanvasTheme.fragments.canvasThemeItem
            Resource.Success(theme)
        } catch (e: ApolloException) {
            // Only ApolloException is caught, and getApolloError turns it into UI text; any other
            // exception propagates to the caller.
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
