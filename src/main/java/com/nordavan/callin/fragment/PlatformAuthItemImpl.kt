/*
 * Describes a GraphQL fragment on the PlatformAuth type for the Apollo runtime, pairing the
 * PlatformAuthItem JSON adapter with the selection set in PlatformAuthItemSelections. It has no
 * variables and no state, so all instances act alike.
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
import com.nordavan.callin.fragment.selections.PlatformAuthItemSelections
import com.nordavan.callin.type.PlatformAuth
import com.nordavan.callin.type.PlatformAuthMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

class PlatformAuthItemImpl : Fragment<PlatformAuthItem> {
  /**
   * obj wraps the field adapter so it handles a whole JSON object; false leaves the input
   * unbuffered.
   */
  override fun adapter(): Adapter<PlatformAuthItem> = PlatformAuthItemImpl_ResponseAdapter.PlatformAuthItem.obj(
      false)

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = PlatformAuth.type
  ).selections(PlatformAuthItemSelections.__root).build()

  /**
   * Left empty because the fragment takes no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
  }

  override fun equals(other: Any?): Boolean = other != null &&
      other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  companion object {
    // Builds fake data from resolver, by default one over the whole schema; block may return a map
    // of chosen field values.
    fun Data(resolver: FakeResolver =
        DefaultFakeResolver(__Schema.all), block: (BuilderScope.() ->
        PlatformAuthMap)? = null): PlatformAuthItem = buildFragmentData(
        PlatformAuthItemImpl_ResponseAdapter.PlatformAuthItem,
        PlatformAuthItemSelections.__root,
        "PlatformAuth",
        block,
        resolver,
        PlatformAuth.type,
        __CustomScalarAdapters
    ) as PlatformAuthItem
  }
}
