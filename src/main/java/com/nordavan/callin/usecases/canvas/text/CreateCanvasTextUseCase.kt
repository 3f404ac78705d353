/*
 * Creates a canvas text through the repository and wraps the outcome in a Resource. On success it
 * returns the created item's fragment; when Apollo raises, it returns a UI error text.
 */
package com.nordavan.callin.usecases.canvas.text

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseCanvasRepository
import com.nordavan.callin.fragment.CanvasTextItem
import com.nordavan.callin.type.CreateCanvasTextInput
import com.nordavan.callin.usecases.BaseUseCase

class CreateCanvasTextUseCase(
    private val repository: BaseCanvasRepository
) : BaseUseCase() {

    suspend operator fun invoke(input: CreateCanvasTextInput): Resource<CanvasTextItem> = try {
        val response = repository.createCanvasText(input)
        // dataAssertNoErrors throws an ApolloException when the response has GraphQL errors or no
        // data, so those cases also reach the catch below.
        val canvasTextItem = response.dataAssertNoErrors.createCanvasText.fragments.canvasTextItem
        Resource.Success(data = canvasTextItem)
    } catch (exception: ApolloException) {
        Resource.ErrorUIText(getApolloError(exception))
    }
}
