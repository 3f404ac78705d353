/*
 * Describes the RACEligibleCampaignBillingItem fragment to the Apollo Kotlin runtime by joining
 * the response adapter in RACEligibleCampaignBillingItemImpl_ResponseAdapter with the compiled
 * selections for a RACEligibleCampaignBilling-typed field. adapter() serves parsing and writing,
 * and rootField() supplies the selection tree. The companion Data builds fake values from that
 * same adapter and those same selections.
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
import com.nordavan.callin.fragment.selections.RACEligibleCampaignBillingItemSelections
import com.nordavan.callin.type.RACEligibleCampaignBilling
import com.nordavan.callin.type.RACEligibleCampaignBillingMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

class RACEligibleCampaignBillingItemImpl : Fragment<RACEligibleCampaignBillingItem> {
  /**
   * All instances are equal because only the class is compared, and hashCode agrees by hashing the
   * class.
   */
  override fun equals(other: Any?): Boolean {
    return other != null && other::class == this::class
  }

  override fun hashCode(): Int {
    return this::class.hashCode()
  }

  /**
   * obj(false) wraps the field adapter so that object braces surround the two fields it handles.
   */
  override fun adapter(): Adapter<RACEligibleCampaignBillingItem> =
      RACEligibleCampaignBillingItemImpl_ResponseAdapter.RACEligibleCampaignBillingItem.obj(false)

  /**
   * The root field is named data and typed RACEligibleCampaignBilling, with the fragment's
   * selections as its children.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = RACEligibleCampaignBilling.type
      )
      .selections(RACEligibleCampaignBillingItemSelections.__root)
      .build()

  /**
   * Writes nothing, so no variables are serialized for this fragment.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = Unit

  companion object {
    /**
     * Build a fake object. The required properties are resolved using [resolver]. If [block] is
     * passed, the optional properties can be set too.
     */
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
        block: (BuilderScope.() -> RACEligibleCampaignBillingMap)? = null):
        RACEligibleCampaignBillingItem = buildFragmentData(
      RACEligibleCampaignBillingItemImpl_ResponseAdapter.RACEligibleCampaignBillingItem,
      RACEligibleCampaignBillingItemSelections.__root,
      "RACEligibleCampaignBilling",
      block,
      resolver,
      RACEligibleCampaignBilling.type,
      __CustomScalarAdapters
    )
  }
}
