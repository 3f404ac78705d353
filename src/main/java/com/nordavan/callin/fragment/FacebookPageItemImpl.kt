/*
 * Describes the FacebookPageItem fragment to the Apollo runtime. adapter() returns the JSON
 * adapter for FacebookPageItem. rootField() binds the FacebookPageItemSelections tree to the
 * FacebookPage type under a root field named "data". Data builds an instance without a server
 * response. The class holds no state and takes no variables.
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
import com.nordavan.callin.fragment.selections.FacebookPageItemSelections
import com.nordavan.callin.type.FacebookPage
import com.nordavan.callin.type.FacebookPageMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

class FacebookPageItemImpl : Fragment<FacebookPageItem> {
  /**
   * Every instance equals every other because there is nothing to compare, and hashCode keys on
   * the class to stay consistent.
   */
  override fun equals(other: Any?): Boolean = other?.javaClass == javaClass

  override fun hashCode(): Int = this::class.hashCode()

  override fun adapter(): Adapter<FacebookPageItem> = FacebookPageItemImpl_ResponseAdapter.FacebookPageItem.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = FacebookPage.type
      ).selections(FacebookPageItemSelections.__root)
      .build()

  /**
   * Writes nothing, since the fragment declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  companion object {
    /**
     * Passes the adapter, selections, typename, optional block and resolver to buildFragmentData;
     * the default resolver covers every type in __Schema.all.
     */
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block: (BuilderScope.() -> FacebookPageMap)? = null): FacebookPageItem = buildFragmentData(
          FacebookPageItemImpl_ResponseAdapter.FacebookPageItem,
          FacebookPageItemSelections.__root,
          "FacebookPage",
          block,
          resolver,
          FacebookPage.type,
          __CustomScalarAdapters)
  }
}
