/*
 * Describes the campaign fragment to the Apollo runtime. It supplies the response adapter that
 * turns JSON into RACCampaignItem, the root field that carries the fragment's selection set, and a
 * builder for fake data in tests. The class holds no state, so its instances compare equal by
 * class alone.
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
import com.nordavan.callin.fragment.selections.RACCampaignItemSelections
import com.nordavan.callin.type.RACCampaign
import com.nordavan.callin.type.RACCampaignMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

class RACCampaignItemImpl : Fragment<RACCampaignItem> {
  /**
   * With no fields, any two instances are interchangeable, so equality and hash depend only on the
   * runtime class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun adapter(): Adapter<RACCampaignItem> =
      RACCampaignItemImpl_ResponseAdapter.RACCampaignItem.obj()

  /**
   * The fragment is rooted at a field named "data" of type RACCampaign, with its selections taken
   * from the generated selection tree.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", RACCampaign.type)
      .
      selections(RACCampaignItemSelections.__root)
      .build()

  /**
   * Left empty because this fragment declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
  }

  companion object {
    /**
     * Builds a RACCampaignItem without a server. Values returned by block are used as given, and
     * the resolver, which by default draws on every schema type, fills the remaining fields.
     */
    public fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block: (BuilderScope.() -> RACCampaignMap)? = null): RACCampaignItem =
        buildFragmentData(RACCampaignItemImpl_ResponseAdapter.RACCampaignItem,
        RACCampaignItemSelections.__root, "RACCampaign", block, resolver, RACCampaign.type,
        __CustomScalarAdapters)
  }
}
