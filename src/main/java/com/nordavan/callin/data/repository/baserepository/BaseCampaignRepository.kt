/*
 * Declares campaign operations: three list queries whose fetch policy every caller must pass, and
 * three mutations that each act on one item identified only by an id string.
 */
package com.nordavan.callin.data.repository.baserepository

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.nordavan.callin.mutation.campaign.AcceptCampaignMutation
import com.nordavan.callin.mutation.campaign.CancelDeliverableMutation
import com.nordavan.callin.mutation.campaign.CompleteDeliverableMutation
import com.nordavan.callin.query.campaign.CampaignsQuery
import com.nordavan.callin.query.campaign.DeliverablesQuery
import com.nordavan.callin.query.campaign.EligibleCampaignsQuery

interface BaseCampaignRepository {
    /**
     * No fetch policy default is given, unlike the callers query, so each call site decides
     * between cache and network.
     */
    suspend fun campaigns(fetchPolicy: FetchPolicy): ApolloResponse<CampaignsQuery.Data>

    suspend fun deliverables(fetchPolicy: FetchPolicy): ApolloResponse<DeliverablesQuery.Data>

    suspend fun eligibleCampaigns(fetchPolicy: FetchPolicy): ApolloResponse<EligibleCampaignsQuery.Data>

    /**
     * Both deliverable mutations take a deliverable id, while acceptCampaign takes a campaign id.
     * All three are plain Strings, so passing the wrong kind of id still compiles.
     */
    suspend fun completeDeliverable(id: String): ApolloResponse<CompleteDeliverableMutation.Data>

    suspend fun cancelDeliverable(id: String): ApolloResponse<CancelDeliverableMutation.Data>

    suspend fun acceptCampaign(id: String): ApolloResponse<AcceptCampaignMutation.Data>
}
