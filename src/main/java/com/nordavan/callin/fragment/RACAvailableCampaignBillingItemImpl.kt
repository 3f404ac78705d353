/*
 * Describes the RACAvailableCampaignBillingItem fragment to Apollo: the adapter that parses its
 * JSON, its selections rooted at the RACAvailableCampaignBilling type, and that it has no
 * variables. The companion's Data builds fake billing objects by running a resolver through those
 * same selections and that adapter, so test data matches the response shape.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.buildFragmentData
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.selections.RACAvailableCampaignBillingItemSelections
import com.nordavan.callin.type.RACAvailableCampaignBilling
import com.nordavan.callin.type.RACAvailableCampaignBillingMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

class RACAvailableCampaignBillingItemImpl : Fragment<RACAvailableCampaignBillingItem> {
  /**
   * With no state in the class, equality and hashing depend only on the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * obj() adds reading and writing of the object braces around the field adapter.
   */
  override fun adapter(): Adapter<RACAvailableCampaignBillingItem> =
      RACAvailableCampaignBillingItemImpl_ResponseAdapter.RACAvailableCampaignBillingItem.obj()

  /**
   * The synthetic root field "data" of type RACAvailableCampaignBilling carries the selection
   * tree.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = RACAvailableCampaignBilling.type
  )
  .selections(selections = RACAvailableCampaignBillingItemSelections.__root)
  .build()

  /**
   * The method body is empty because the fragment declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // no variables to serialize
  }

  companion object {
    /**
     * Fields set through the RACAvailableCampaignBillingMap in block are kept as given, and the
     * resolver supplies every other selected field; the typename is fixed to
     * "RACAvailableCampaignBilling".
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: (BuilderScope.() -> RACAvailableCampaignBillingMap)? = null
    ): RACAvailableCampaignBillingItem = buildFragmentData(
          adapter = RACAvailableCampaignBillingItemImpl_ResponseAdapter.RACAvailableCampaignBillingItem,
          selections = RACAvailableCampaignBillingItemSelections.__root,
          typename = "RACAvailableCampaignBilling",
          block = block,
          resolver = resolver,
          type = RACAvailableCampaignBilling.type,
          customScalarAdapters = __CustomScalarAdapters
        )
  }
}
