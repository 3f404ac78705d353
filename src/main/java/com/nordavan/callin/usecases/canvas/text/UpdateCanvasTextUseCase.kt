/*
 * Updates an existing canvas text by id with the given input. It returns the updated item's
 * fragment in Resource.Success, or a UI error text when Apollo raises.
 */
package com.nordavan.callin.usecases.canvas.text

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseCanvasRepository
import com.nordavan.callin.fragment.CanvasTextItem
import com.nordavan.callin.type.UpdateCanvasTextInput
import com.nordavan.callin.usecases.BaseUseCase

class UpdateCanvasTextUseCase(
    private val repository: BaseCanvasRepository
) : BaseUseCase() {

    suspend operator fun invoke(canvasTextId: String, input: UpdateCanvasTextInput): Resource<CanvasTextItem> = try {
        val response = repository.updateCanvasText(canvasTextId, input)
        val canvasTextItem = response.dataAssertNoErrors.updateCanvasText.fragments.canvasTextItem
        Resource.Success(data = canvasTextItem)
    } catch (exception: ApolloException) {
        // Only ApolloException is caught, so any other exception, including coroutine
        // cancellation, propagates to the caller.
        Resource.ErrorUIText(getApolloError(exception))
    }
}
