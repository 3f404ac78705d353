/*
 * Deletes one linked platform by id and maps the GraphQL result to a Resource: Success(true) when
 * the flag is true, otherwise a UI error text.
 */
package com.nordavan.callin.usecases.auth.platforms

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseAuthRepository
import com.nordavan.callin.usecases.BaseUseCase

class DeletePlatformUseCase(
    private val repository: BaseAuthRepository
) : BaseUseCase() {
    suspend operator fun invoke(platformId: String): Resource<Boolean> {
        return try {
            val response = repository.deletePlatform(platform = platformId)
            // dataAssertNoErrors throws on missing data or errors, so the else branch is reached
            // only when the mutation answers false.
            if (response.dataAssertNoErrors.deletePlatform) {
                Resource.Success(true)
            } else {
                Resource.ErrorUIText(getApiError(response.errors))
            }
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
