/*
 * Fetches one page of clips through the repository and returns it as a Resource, passing limit,
 * cursor, search text and cache policy on unchanged.
 */
package com.nordavan.callin.usecases.clips

import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseClipRepository
import com.nordavan.callin.query.content.clip.ClipsQuery
import com.nordavan.callin.usecases.BaseUseCase

class ClipsUseCase(private val repository: BaseClipRepository) :
    BaseUseCase() {

    suspend operator fun invoke(
        limit: Int,
        cursor: String?,
        clipSearchQuery: String?,
        policy: FetchPolicy
    ): Resource<ClipsQuery.Clips> {
        return try {
            // dataAssertNoErrors throws ApolloException on GraphQL errors or missing data, so
            // partial responses become errors.
            val response = repository.clips(
                limit,
                cursor,
                clipSearchQuery,
                policy
            ).dataAssertNoErrors
            Resource.Success(
                data = response.clips
            )
        } catch (exception: ApolloException) {
            // Other exception types are not caught and propagate to the caller.
            Resource.ErrorUIText(
                uiText = getApolloError(exception)
            )
        }
    }
}
