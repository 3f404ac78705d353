/*
 * Fetches campaigns, eligible campaigns and deliverables, and sends accept, cancel and complete
 * mutations, each keyed by a single id. The three queries take a FetchPolicy so a screen can
 * choose between cached and network data. The mutations set no policy and return their
 * ApolloResponse unchecked.
 */
package com.nordavan.callin.data.repository

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.nordavan.callin.data.repository.baserepository.BaseCampaignRepository
import com.nordavan.callin.mutation.campaign.AcceptCampaignMutation
import com.nordavan.callin.mutation.campaign.CancelDeliverableMutation
import com.nordavan.callin.mutation.campaign.CompleteDeliverableMutation
import com.nordavan.callin.query.campaign.CampaignsQuery
import com.nordavan.callin.query.campaign.DeliverablesQuery
import com.nordavan.callin.query.campaign.EligibleCampaignsQuery

import javax.inject.Inject

class CampaignRepository @Inject constructor() : BaseRepository(), BaseCampaignRepository {
    /**
     * Takes no variables, so every call reads and writes the same cached result. Nothing in this
     * class refreshes that cache after the mutations below, so pass a network policy to see their
     * effect.
     */
    override suspend fun campaigns(fetchPolicy: FetchPolicy): ApolloResponse<CampaignsQuery.Data> =
        apolloClient().query(CampaignsQuery()).fetchPolicy(fetchPolicy).execute()

    override suspend fun eligibleCampaigns(fetchPolicy: FetchPolicy): ApolloResponse<EligibleCampaignsQuery.Data> =
        apolloClient().query(EligibleCampaignsQuery()).fetchPolicy(fetchPolicy).execute()

    override suspend fun acceptCampaign(id: String): ApolloResponse<AcceptCampaignMutation.Data> =
        apolloClient().mutation(AcceptCampaignMutation(id)).execute()

    override suspend fun cancelDeliverable(id: String): ApolloResponse<CancelDeliverableMutation.Data> =
        apolloClient().mutation(CancelDeliverableMutation(id)).execute()

    override suspend fun completeDeliverable(id: String): ApolloResponse<CompleteDeliverableMutation.Data> =
        apolloClient().mutation(CompleteDeliverableMutation(id)).execute()

    override suspend fun deliverables(fetchPolicy: FetchPolicy): ApolloResponse<DeliverablesQuery.Data> =
        apolloClient().query(DeliverablesQuery()).fetchPolicy(fetchPolicy).execute()
}
