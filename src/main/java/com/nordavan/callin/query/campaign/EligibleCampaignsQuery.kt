/*
 * Describes a GraphQL query with no variables that fetches the eligible campaigns, for the Apollo
 * Kotlin runtime. The runtime sends the companion's id, document and name, then decodes the reply
 * into Data through the generated response adapter, guided by the root selections. The fields of
 * each campaign sit in the RACCampaignItem fragment, whose billing selection can hold either of
 * two billing types. The companion's Data function produces a fake result from the same adapter
 * and selections.
 */
package com.nordavan.callin.query.campaign

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.RACCampaignItem
import com.nordavan.callin.query.campaign.adapter.EligibleCampaignsQuery_ResponseAdapter
import com.nordavan.callin.query.campaign.selections.EligibleCampaignsQuerySelections
import com.nordavan.callin.type.QueryBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildQuery
import java.io.IOException

class EligibleCampaignsQuery : Query<EligibleCampaignsQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * With no variables, all instances describe one request and are equal; hashCode is taken from
     * the class so that it agrees with this equality.
     */
    override fun equals(other: Any?): Boolean = other is EligibleCampaignsQuery

    override fun hashCode(): Int = this::class.hashCode()

    override fun adapter(): Adapter<Data> = EligibleCampaignsQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.nordavan.callin.type.Query.type
    )
        .selections(selections = EligibleCampaignsQuerySelections.__root)
        .build()

    /**
     * Writes nothing because the operation document declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) { }

    data class Data(
        val eligibleCampaigns: List<EligibleCampaign>
    ) : Query.Data

    data class EligibleCampaign(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * The RACCampaignItem fragment spread in the document carries every selected campaign
         * field, so callers read them here and not on EligibleCampaign.
         */
        data class Fragments(
            val rACCampaignItem: RACCampaignItem
        )
    }

    companion object {
        const val OPERATION_ID: String =
            "6fd3c9d2b18e7c68ba02e9cbb8953927f0cc994eebbdb46f3c3da860de790f32"

        /**
         * Builds Data without a network call: the block fills a QueryBuilder, and the resolver,
         * which by default covers the whole schema, supplies values for fields the block does not
         * set.
         */
        @Throws(IOException::class)
        fun Data(resolver: FakeResolver = DefaultFakeResolver(`__Schema`.all),
                 block: QueryBuilder.() -> Unit = {}): Data {
          val query = GlobalBuilder.buildQuery(block)
          return buildData(EligibleCampaignsQuery_ResponseAdapter.Data, EligibleCampaignsQuerySelections.__root, "Query", query, resolver, `__CustomScalarAdapters`)
        }

        const val OPERATION_NAME: String = "EligibleCampaigns"

        /**
         * Billing selects __typename and spreads one fragment per billing type, so only the fields
         * of the type the server reports, either available-campaign or eligible-campaign billing,
         * are filled; GraphQL allows the fragments to be defined before RACCampaignItem uses them.
         */
        val OPERATION_DOCUMENT: String
          get() = "query EligibleCampaigns { EligibleCampaigns { __typename ...RACCampaignItem } }  fragment RACAvailableCampaignBillingItem on RACAvailableCampaignBilling { cplv min_viewers max_payable_viewers }  fragment RACEligibleCampaignBillingItem on RACEligibleCampaignBilling { cplv offer }  fragment RACCampaignItem on RACCampaign { id script billing { __typename ...RACAvailableCampaignBillingItem ...RACEligibleCampaignBillingItem } product { brand name link } overlay { script } }"
    }
}
