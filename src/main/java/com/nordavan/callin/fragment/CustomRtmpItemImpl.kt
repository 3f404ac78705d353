/*
 * Describes the CustomRtmpItem fragment to the Apollo runtime. adapter() returns the JSON adapter
 * for CustomRtmpItem. rootField() binds the CustomRtmpItemSelections tree to the CustomRtmp type
 * under a root field named "data". Data builds an instance without a server response. The class
 * holds no state and takes no variables.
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
import com.nordavan.callin.fragment.selections.CustomRtmpItemSelections
import com.nordavan.callin.type.CustomRtmp
import com.nordavan.callin.type.CustomRtmpMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

class CustomRtmpItemImpl : Fragment<CustomRtmpItem> {
  /**
   * Every instance equals every other because there is nothing to compare, and hashCode keys on
   * the class so the two stay consistent.
   */
  override fun equals(other: Any?): Boolean = other?.javaClass == javaClass

  override fun hashCode(): Int = this::class.hashCode()

  override fun adapter(): Adapter<CustomRtmpItem> = CustomRtmpItemImpl_ResponseAdapter.CustomRtmpItem.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = CustomRtmp.type
      ).selections(CustomRtmpItemSelections.__root)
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
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block: (BuilderScope.() -> CustomRtmpMap)? = null): CustomRtmpItem = buildFragmentData(
          CustomRtmpItemImpl_ResponseAdapter.CustomRtmpItem,
          CustomRtmpItemSelections.__root,
          "CustomRtmp",
          block,
          resolver,
          CustomRtmp.type,
          __CustomScalarAdapters)
  }
}
