/*
 * Loads one page of videos, sized by limit and positioned by cursor. The videoSearchQuery is
 * passed as the repository's filter, and the given Apollo FetchPolicy decides whether the cache or
 * the network answers. The page object becomes Resource.Success, and any ApolloException,
 * including one raised by dataAssertNoErrors, becomes an ErrorUIText from getApolloError.
 */
package com.nordavan.callin.usecases.videos

import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseVideoRepository
import com.nordavan.callin.query.content.video.VideosQuery
import com.nordavan.callin.usecases.BaseUseCase

class VideosUseCase(
    private val repository: BaseVideoRepository
) : BaseUseCase() {

    /**
     * Null cursor and videoSearchQuery are forwarded as-is, so the repository decides what each null means.
     */
    suspend operator fun invoke(
        limit: Int,
        cursor: String?,
        videoSearchQuery: String?,
        policy: FetchPolicy
    ): Resource<VideosQuery.Videos> {
        return try {
            val response = repository.videos(
                limit = limit,
                cursor = cursor,
                filter = videoSearchQuery,
                fetchPolicy = policy
            )

            with(response.dataAssertNoErrors.videos) {
                Resource.Success(this)
            }
        } catch (e: ApolloException) {
            Resource.ErrorUIText(uiText = getApolloError(e))
        }
    }
}
