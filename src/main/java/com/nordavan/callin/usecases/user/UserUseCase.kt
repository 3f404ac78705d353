/*
 * Loads the user through the repository with the given Apollo fetch policy, defaulting to
 * network-only so the cache is not read unless a caller asks for it, and returns the user fragment
 * or a UI error text.
 */
package com.nordavan.callin.usecases.user

import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseUserRepository
import com.nordavan.callin.fragment.UserItem
import com.nordavan.callin.usecases.BaseUseCase

class UserUseCase(private val repository: BaseUserRepository) : BaseUseCase() {

    suspend operator fun invoke(
        fetchPolicy: FetchPolicy = FetchPolicy.NetworkOnly
    ): Resource<UserItem> {
        return try {
            val response = repository.user(fetchPolicy).dataAssertNoErrors
            val data = response.user.fragments.userItem

            Resource.Success(data)
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }

}
