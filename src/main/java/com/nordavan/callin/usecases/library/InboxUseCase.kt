/*
 * Loads one page of inbox content through the inbox repository, using the caller's limit, cursor,
 * filter and cache fetch policy, and maps the result to a Resource that holds either the inbox or
 * an ErrorUIText.
 */
package com.nordavan.callin.usecases.library

import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.repository.baserepository.BaseInboxRepository
import com.nordavan.callin.query.content.inbox.InboxQuery
import com.nordavan.callin.usecases.BaseUseCase

class InboxUseCase(
    private val repository: BaseInboxRepository
) : BaseUseCase() {

    /**
     * A null cursor is forwarded as given; paging is left to the repository.
     */
    suspend operator fun invoke(
        limit: Int,
        cursor: String?,
        filter: String?,
        fetchPolicy: FetchPolicy
    ): Resource<InboxQuery.Inbox> {
        return try {
            val response = repository.inbox(limit, cursor, filter, fetchPolicy)
            val data = response.dataAssertNoErrors.inbox
            // A null inbox is reported as an error built from the response's errors, not as an
            // empty success.
            if (data != null) {
                Resource.Success(data)
            } else {
                Resource.ErrorUIText(getApiError(response.errors))
            }
        } catch (e: ApolloException) {
            Resource.ErrorUIText(getApolloError(e))
        }
    }
}
