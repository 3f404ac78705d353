/*
 * Fetches the Facebook pages list through the auth repository and unwraps each entry to its
 * FacebookPageItem fragment, wrapped in a Resource.
 */
package com.nordavan.callin.usecases.auth.platforms

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseAuthRepository
import com.nordavan.callin.fragment.FacebookPageItem
import com.nordavan.callin.usecases.BaseUseCase

class FacebookPagesUseCase(
    private val repository: BaseAuthRepository
) : BaseUseCase() {
    suspend operator fun invoke(): Resource<List<FacebookPageItem>> {
        return try {
            val response = repository.facebookPages()
            // The field is nullable, and a null list becomes Success with an empty list, so
            // callers never get null: null becomes Success([]).
            val pages = response.dataAssertNoErrors.facebookPages
                ?.map { it.fragments.facebookPageItem }

            if (pages == null) {
                Resource.Success(emptyList())
            } else {
                Resource.Success(
                    pages
                )
            }
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
