/*
 * Loads one page of saved canvas themes from the repository, using the given page size, cursor and
 * fetch policy. The query's savedCanvasThemes object is wrapped in a Resource unchanged.
 */
package com.nordavan.callin.usecases.canvas.theme

import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseCanvasRepository
import com.nordavan.callin.query.content.canvas.theme.SavedCanvasThemeQuery
import com.nordavan.callin.usecases.BaseUseCase

class SavedCanvasThemeUseCase(
    private val repository: BaseCanvasRepository,
): BaseUseCase() {

    /**
     * fetchPolicy is passed to the repository unchanged.
     */
    suspend operator fun invoke(
        pageSize: Double,
        cursor: String?,
        fetchPolicy: FetchPolicy
    ): Resource<SavedCanvasThemeQuery.SavedCanvasThemes> {

        return try {
            // pageSize, a nullable cursor and fetchPolicy all go to the repository unchanged.
            val response = repository.savedCanvasThemes(pageSize, cursor, fetchPolicy)
            // dataAssertNoErrors throws when the response has errors or no data, so those cases
            // become an error Resource.
            Resource.Success(response.dataAssertNoErrors.savedCanvasThemes)
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
