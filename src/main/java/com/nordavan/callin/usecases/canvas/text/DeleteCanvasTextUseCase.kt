/*
 * Deletes a canvas text by id and reports success as Resource.Success(true). A false result from
 * the server, or an Apollo failure, becomes a UI error text instead.
 */
package com.nordavan.callin.usecases.canvas.text

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseCanvasRepository
import com.nordavan.callin.usecases.BaseUseCase

class DeleteCanvasTextUseCase(
    private val repository: BaseCanvasRepository
) : BaseUseCase() {

    suspend operator fun invoke(canvasTextId: String): Resource<Boolean> = try {
        val response = repository.deleteCanvasText(canvasTextId)
        // The mutation's boolean decides the branch. Errors are already ruled out here, because
        // dataAssertNoErrors throws into the catch when there are any.
        if (response.dataAssertNoErrors.deleteCanvasText) {
            Resource.Success(data = true)
        } else {
            val errorMessages = getApiError(response.errors)
            Resource.ErrorUIText(errorMessages)
        }
    } catch (exception: ApolloException) {
        Resource.ErrorUIText(getApolloError(exception))
    }
}
