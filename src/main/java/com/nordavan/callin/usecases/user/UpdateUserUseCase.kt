/*
 * Sends a user update through the user repository and wraps the updated user fragment in a
 * Resource, turning Apollo exceptions into a UI error text through the base class helper.
 */
package com.nordavan.callin.usecases.user

import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseUserRepository
import com.nordavan.callin.fragment.UserItem
import com.nordavan.callin.type.UpdateUserInput
import com.nordavan.callin.usecases.BaseUseCase

class UpdateUserUseCase(private val repository: BaseUserRepository) : BaseUseCase() {

    suspend operator fun invoke(
        input: UpdateUserInput
    ): Resource<UserItem> {
        return try {
            // dataAssertNoErrors throws when the response has GraphQL errors or no data, so those
            // cases also reach the ApolloException branch; other exception types are not caught.
            val response = repository.updateUser(input).dataAssertNoErrors
            val data = response.updateUser.fragments.userItem

            Resource.Success(data)
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }

}
