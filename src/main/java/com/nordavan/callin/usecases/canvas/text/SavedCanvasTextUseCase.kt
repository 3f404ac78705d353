/*
 * Fetches one page of saved canvas texts through the repository and wraps the page in a Resource.
 * The page size, cursor and cache fetch policy are passed straight through.
 */
package com.nordavan.callin.usecases.canvas.text

import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseCanvasRepository
import com.nordavan.callin.query.content.canvas.text.SavedCanvasTextQuery
import com.nordavan.callin.usecases.BaseUseCase

class SavedCanvasTextUseCase(
    private val repository: BaseCanvasRepository
) : BaseUseCase() {

    /**
     * A null cursor is forwarded unchanged. The result type lets the savedCanvasText field itself
     * be null, and a null field is still returned as Success.
     */
    suspend operator fun invoke(
        limit: Int,
        cursor: String?,
        fetchPolicy: FetchPolicy
    ): Resource<SavedCanvasTextQuery.SavedCanvasText?> = try {
        val response = repository.savedCanvasText(limit, cursor, fetchPolicy)
        val savedCanvasText = response.dataAssertNoErrors.savedCanvasText
        Resource.Success(data = savedCanvasText)
    } catch (exception: ApolloException) {
        Resource.ErrorUIText(getApolloError(exception))
    }
}
