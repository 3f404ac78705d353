/*
 * Updates the canvas theme with the given id and returns the updated theme, or an error text,
 * wrapped in a Resource.
 */
package com.nordavan.callin.usecases.canvas.theme

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseCanvasRepository
import com.nordavan.callin.fragment.CanvasThemeItem
import com.nordavan.callin.type.UpdateCanvasThemeInput
import com.nordavan.callin.usecases.BaseUseCase

class UpdateCanvasThemeUseCase(
    private val repository: BaseCanvasRepository
) : BaseUseCase() {

    suspend operator fun invoke(
        canvasThemeId: String, input: UpdateCanvasThemeInput
    ): Resource<CanvasThemeItem> {
        return try {
            val response = repository.updateCanvasTheme(canvasThemeId, input)
            // dataAssertNoErrors throws on GraphQL errors or missing data, so Success only ever
            // carries a theme item.
            Resource.Success(response.dataAssertNoErrors.updateCanvasTheme.fragments.canvasThemeItem)
        } catch (e: ApolloException) {
            // Only ApolloException is turned into UI text here; other exceptions propagate to the
            // caller.
            Resource.ErrorUIText(getApolloError(e))
        }
    }

}
