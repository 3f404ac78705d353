/*
 * Reads the inbox page by page and updates inbox links through the Apollo client from
 * BaseRepository. It returns raw ApolloResponse values and keeps no state between calls.
 */
package com.nordavan.callin.data.repository

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.nordavan.callin.data.repository.baserepository.BaseInboxRepository
import com.nordavan.callin.mutation.content.inbox.UpdateInboxLinkMutation
import com.nordavan.callin.query.content.inbox.InboxQuery
import com.nordavan.callin.type.UpdateInboxLinkInput
import javax.inject.Inject

class InboxRepository @Inject constructor(): BaseRepository(), BaseInboxRepository {

    /**
     * Unlike the clip and template lists, filter goes through presentIfNotNull, so only null is
     * omitted. An empty string is still sent as a present value. A null cursor is left out and
     * limit is always sent.
     */
    override suspend fun inbox(
        limit: Int,
        cursor: String?,
        filter: String?,
        fetchPolicy: FetchPolicy
    ): ApolloResponse<InboxQuery.Data> =
        apolloClient().query(
            query = InboxQuery(
                cursor = Optional.presentIfNotNull(cursor),
                filter = Optional.presentIfNotNull(filter),
                limit = limit
            )
        ).fetchPolicy(fetchPolicy).execute()

    /**
     * Sends the caller's UpdateInboxLinkInput unchanged in a single mutation.
     */
    override suspend fun updateInboxLink(input: UpdateInboxLinkInput): ApolloResponse<UpdateInboxLinkMutation.Data> =
        apolloClient().mutation(
            mutation = UpdateInboxLinkMutation(
                input = input
            )
        ).execute()
}
