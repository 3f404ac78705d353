/*
 * Describes the EmotePairItem fragment to the Apollo runtime. adapter() returns the JSON adapter
 * for EmotePairItem. rootField() binds the EmotePairItemSelections tree to the EmotePair type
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
import com.nordavan.callin.fragment.selections.EmotePairItemSelections
import com.nordavan.callin.type.EmotePair
import com.nordavan.callin.type.EmotePairMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

class EmotePairItemImpl : Fragment<EmotePairItem> {
  /**
   * Every instance equals every other because there is nothing to compare, and hashCode keys on
   * the class to stay consistent.
   */
  override fun equals(other: Any?): Boolean = other?.javaClass == javaClass

  override fun hashCode(): Int = this::class.hashCode()

  override fun adapter(): Adapter<EmotePairItem> = EmotePairItemImpl_ResponseAdapter.EmotePairItem.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = EmotePair.type
      ).selections(EmotePairItemSelections.__root)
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
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block: (BuilderScope.() -> EmotePairMap)? = null): EmotePairItem = buildFragmentData(
          EmotePairItemImpl_ResponseAdapter.EmotePairItem,
          EmotePairItemSelections.__root,
          "EmotePair",
          block,
          resolver,
          EmotePair.type,
          __CustomScalarAdapters)
  }
}
