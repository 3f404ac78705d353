/*
 * Describes the accept-campaign mutation. One id goes out, and the reply is read through the
 * RACDeliverableItem fragment. serializeVariables writes id through
 * AcceptCampaignMutation_VariablesAdapter. adapter() parses the response into Data, then
 * AcceptCampaign, then Fragments, and rootField() nests AcceptCampaignMutationSelections beneath
 * data. As a data class, its equality and hashing follow id alone.
 */
package com.nordavan.callin.mutation.campaign

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.RACDeliverableItem
import com.nordavan.callin.mutation.campaign.adapter.AcceptCampaignMutation_ResponseAdapter
import com.nordavan.callin.mutation.campaign.adapter.AcceptCampaignMutation_VariablesAdapter
import com.nordavan.callin.mutation.campaign.selections.AcceptCampaignMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

/**
 * Accepts one campaign, which returns the new deliverable; id cannot be null because the document declares $id
 * as ID!.
 */
data class AcceptCampaignMutation(
  val id: String,
) : Mutation<AcceptCampaignMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter, which writes only the id field. The caller must already
   * have opened the variables object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = AcceptCampaignMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() lets the Data adapter consume the braces of the data object itself.
   */
  override fun adapter(): Adapter<Data> = AcceptCampaignMutation_ResponseAdapter.Data.obj()

  /**
   * The positional arguments here are the name and then the type. The type is the schema's
   * Mutation, written with its full package to keep it apart from Apollo's Mutation interface.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.nordavan.callin.type.Mutation.type)
      .selections(AcceptCampaignMutationSelections.__root).build()

  /**
   * acceptCampaign is non-null, so a Data exists only when the server returned a deliverable.
   */
  data class Data(
    val acceptCampaign: AcceptCampaign,
  ) : Mutation.Data

  /**
   * __typename is kept so the RACDeliverableItem fragment can be read from this same object.
   */
  data class AcceptCampaign(
    val __typename: String,
    val fragments: Fragments,
  ) {
    /**
     * Keeps the single fragment value, for RACDeliverableItem, separate from __typename.
     */
    data class Fragments(
      val rACDeliverableItem: RACDeliverableItem,
    )
  }

  companion object {
    /**
     * id() returns this to identify the operation, so it must stay paired with OPERATION_DOCUMENT;
     * change both together.
     */
    const val OPERATION_ID: String = "493649693ae5c2b47d406d120103e33403c3430227dcd393331c2f845f206642"

    /**
     * This is a getter that returns the literal on each call. The fragment definition is appended
     * because the selection spreads RACDeliverableItem, and its nested campaign and billing blocks
     * set what that fragment can read.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation AcceptCampaign(\$id: ID!) { AcceptCampaign(id: \$id) { __typename ...RACDeliverableItem } }  fragment RACDeliverableItem on RACDeliverable { id start_seconds status end_seconds verified url campaign { product { brand name } } billing { earnings viewers cplv } }"

    /**
     * This is the same text as the name after mutation in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "AcceptCampaign"

    /**
     * Builds a Data for tests: fields set in block are used, and the resolver fills any left unset
     * from the schema.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(AcceptCampaignMutation_ResponseAdapter.Data, AcceptCampaignMutationSelections.__root,
        "Mutation", GlobalBuilder.buildMutation(block), resolver, __CustomScalarAdapters)
  }
}
