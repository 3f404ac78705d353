/*
 * Declares the suspend user calls: an update that takes only the input object, and a user query
 * whose fetchPolicy has no default, so every caller must choose one.
 */
package com.nordavan.callin.data.repository.baserepository

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.nordavan.callin.mutation.user.UpdateUserMutation
import com.nordavan.callin.query.user.UserQuery
import com.nordavan.callin.type.UpdateUserInput

interface BaseUserRepository {

    suspend fun updateUser(input: UpdateUserInput): ApolloResponse<UpdateUserMutation.Data>

    suspend fun user(fetchPolicy: FetchPolicy): ApolloResponse<UserQuery.Data>
}
