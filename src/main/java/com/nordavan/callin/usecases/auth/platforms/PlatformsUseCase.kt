/*
 * Loads the platforms list for an optional redirect URI using the caller's fetch policy, and
 * returns it as Success or as a UI error built from the Apollo exception.
 */
package com.nordavan.callin.usecases.auth.platforms

import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseAuthRepository
import com.nordavan.callin.query.auth.platform.PlatformsQuery
import com.nordavan.callin.usecases.BaseUseCase

class PlatformsUseCase(
    private val repository: BaseAuthRepository
) : BaseUseCase() {
    suspend operator fun invoke(
        redirectUri: String?,
        fetchPolicy: FetchPolicy
    ): Resource<List<PlatformsQuery.Platform>> {
        return try {
            // redirectUri and fetchPolicy pass straight through, and the policy decides whether
            // this query reads from the cache or the network.
            val response = repository.platforms(redirectUri, fetchPolicy)
            val platforms = response.dataAssertNoErrors.platforms
            Resource.Success(platforms)
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
