/*
 * Fetches one page of saved canvas media, given a page size, an optional cursor and an Apollo
 * fetch policy, and wraps it in a Resource.
 */
package com.nordavan.callin.usecases.canvas.media

import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseCanvasRepository
import com.nordavan.callin.query.content.canvas.media.SavedCanvasMediaQuery
import com.nordavan.callin.usecases.BaseUseCase

class SavedCanvasMediaUseCase(
    private val repository: BaseCanvasRepository
) : BaseUseCase() {

    suspend operator fun invoke(
        limit: Int,
        cursor: String?,
        policy: FetchPolicy
    ): Resource<SavedCanvasMediaQuery.SavedCanvasMedia> {
        return try {
            // limit, cursor and policy are forwarded unchanged, including a null cursor.
            val response = repository.savedCanvasMedia(limit, cursor, policy)
            // Any GraphQL error or missing data throws an ApolloException here, so partial results
            // are never returned.
            val result = response.dataAssertNoErrors

            return Resource.Success(result.savedCanvasMedia)
        } catch (e: ApolloException) {
            // Network and GraphQL failures alike end as a UI error text from getApolloError.
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
