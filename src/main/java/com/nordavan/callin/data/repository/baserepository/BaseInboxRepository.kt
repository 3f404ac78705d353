/*
 * Declares the suspend inbox calls: a paged list query and a link-update mutation, each returning
 * its ApolloResponse.
 */
package com.nordavan.callin.data.repository.baserepository

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.nordavan.callin.mutation.content.inbox.UpdateInboxLinkMutation
import com.nordavan.callin.query.content.inbox.InboxQuery
import com.nordavan.callin.type.UpdateInboxLinkInput

interface BaseInboxRepository {

    /**
     * The NetworkOnly default means every call goes to the server.
     */
    suspend fun inbox(
        limit: Int,
        cursor: String?,
        filter: String? = null,
        fetchPolicy: FetchPolicy = FetchPolicy.NetworkOnly,
    ): ApolloResponse<InboxQuery.Data>

    /**
     * No separate id parameter is taken, unlike the canvas and template update calls; everything
     * goes in the input object.
     */
    suspend fun updateInboxLink(
        input: UpdateInboxLinkInput
    ): ApolloResponse<UpdateInboxLinkMutation.Data>
}
