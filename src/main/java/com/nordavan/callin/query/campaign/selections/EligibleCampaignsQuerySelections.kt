/*
 * Describes, as Apollo compiled selections, the result shape of the EligibleCampaigns field. It
 * reuses the same RACCampaignItemSelections fragment as the Campaigns query, so both queries yield
 * identically shaped items. The per-item list precedes __root because object properties initialize
 * in declaration order, and __root needs that list already built.
 */
package com.nordavan.callin.query.campaign.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.RACCampaignItemSelections
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.RACCampaign

object EligibleCampaignsQuerySelections {
    /**
     * Items are matched on __typename, and the fragment's fields apply only to RACCampaign, its
     * sole possible type.
     */
    private val __EligibleCampaigns: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "RACCampaign",
            possibleTypes = listOf("RACCampaign")
        ).selections(
            selections = RACCampaignItemSelections.__root
        ).build()
    )

    /**
     * A non-null list of non-null campaigns; the list may be empty, but no entry may be null.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "EligibleCampaigns",
            type = RACCampaign.type.notNull().list().notNull()
        ).selections(
            selections = __EligibleCampaigns
        ).build()
    )
}
