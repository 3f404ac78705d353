/*
 * Defines the Campaigns operation, which takes no variables and returns a list of campaigns, each
 * wrapping an RACCampaignItem fragment. The client sends OPERATION_DOCUMENT, or the OPERATION_ID
 * hash in its place, under OPERATION_NAME. It parses the response with the adapter from adapter(),
 * following the selections that rootField() exposes. The companion's Data function fills the same
 * structure with fake values.
 */
package com.nordavan.callin.query.campaign

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.RACCampaignItem
import com.nordavan.callin.query.campaign.adapter.CampaignsQuery_ResponseAdapter
import com.nordavan.callin.query.campaign.selections.CampaignsQuerySelections
import com.nordavan.callin.type.QueryBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildQuery

public class CampaignsQuery() : Query<CampaignsQuery.Data> {
  /**
   * The query has no constructor arguments, so all instances are equal to one another and share
   * one hash code.
   */
  public override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  public override fun hashCode(): Int = this::class.hashCode()

  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * There are no variables, so nothing is written to the writer.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = Unit

  public override fun adapter(): Adapter<Data> = CampaignsQuery_ResponseAdapter.Data.obj()

  /**
   * The synthetic root field named "data", of type Query, lets code that walks selections start
   * from the same tree the parser uses.
   */
  public override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.nordavan.callin.type.Query.type
    ).selections(selections = CampaignsQuerySelections.__root).build()
  }

  public data class Data(
    public val campaigns: List<Campaign>,
  ) : Query.Data

  /**
   * The RACCampaignItem fields are reached through fragments.rACCampaignItem, not directly on this
   * class.
   */
  public data class Campaign(
    public val __typename: String,
    public val fragments: Fragments,
  ) {
    public data class Fragments(
      public val rACCampaignItem: RACCampaignItem,
    )
  }

  public companion object {
    public const val OPERATION_ID: String =
        "18c4924e21b58f5e69a120c2b56b7fb7e766f99f31945a6757263aeeb1ee621d"

    public const val OPERATION_NAME: String = "Campaigns"

    public val OPERATION_DOCUMENT: String =
        "query Campaigns { Campaigns { __typename ...RACCampaignItem } }  fragment RACAvailableCampaignBillingItem on RACAvailableCampaignBilling { cplv min_viewers max_payable_viewers }  fragment RACEligibleCampaignBillingItem on RACEligibleCampaignBilling { cplv offer }  fragment RACCampaignItem on RACCampaign { id script billing { __typename ...RACAvailableCampaignBillingItem ...RACEligibleCampaignBillingItem } product { brand name link } overlay { script } }"

    /**
     * Builds a Data value without a server. The block sets fields on a QueryBuilder, and the
     * resolver supplies values for any field it leaves unset; by default the resolver draws on
     * every schema type. buildData then reads the result through the response adapter.
     */
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {},
    ): CampaignsQuery.Data = buildData(
        CampaignsQuery_ResponseAdapter.Data,
        CampaignsQuerySelections.__root,
        "Query",
        GlobalBuilder.buildQuery(block),
        resolver,
        __CustomScalarAdapters,
      )
  }
}
