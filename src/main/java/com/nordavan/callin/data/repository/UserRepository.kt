/*
 * Reads and updates the current user through the Apollo client inherited from BaseRepository. Both
 * methods return the raw ApolloResponse, so callers check its data and errors themselves.
 */
package com.nordavan.callin.data.repository

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.nordavan.callin.data.repository.baserepository.BaseUserRepository
import com.nordavan.callin.mutation.user.UpdateUserMutation
import com.nordavan.callin.query.user.UserQuery
import com.nordavan.callin.type.UpdateUserInput
import javax.inject.Inject

class UserRepository @Inject constructor() : BaseRepository(), BaseUserRepository {
    override suspend fun user(fetchPolicy: FetchPolicy): ApolloResponse<UserQuery.Data> {
        // The caller picks the fetch policy, so the same query can serve either cached or freshly
        // fetched user data.
        return apolloClient().query(UserQuery()).fetchPolicy(fetchPolicy).execute()
    }

    override suspend fun updateUser(input: UpdateUserInput): ApolloResponse<UpdateUserMutation.Data> {
        // No fetch policy is set here, so the mutation runs with the client's defaults.
        return apolloClient().mutation(UpdateUserMutation(input)).execute()
    }
}
