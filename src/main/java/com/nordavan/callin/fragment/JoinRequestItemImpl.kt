/*
 * Describes the JoinRequestItem fragment to the Apollo runtime. adapter() hands back the JSON
 * adapter for JoinRequestItem, and rootField() pairs the JoinRequest type with the fragment's
 * selection set. The fragment takes no variables, so nothing is serialized for them, and instances
 * hold no state.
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
import com.nordavan.callin.fragment.selections.JoinRequestItemSelections
import com.nordavan.callin.type.JoinRequest
import com.nordavan.callin.type.JoinRequestMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

class JoinRequestItemImpl : Fragment<JoinRequestItem> {
  /**
   * Any two instances are equal because the class carries no fields, and hashCode is keyed on the
   * class so equal objects hash alike.
   */
  override fun equals(other: Any?): Boolean = other != null && this::class == other::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun adapter(): Adapter<JoinRequestItem> = JoinRequestItemImpl_ResponseAdapter.JoinRequestItem.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", JoinRequest.type)
      .selections(JoinRequestItemSelections.__root)
      .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  companion object {
    /**
     * Passes the optional block's JoinRequestMap and the resolver, which defaults to one built
     * over the whole schema, to buildFragmentData along with this fragment's adapter and
     * selections, then casts the result.
     */
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block: (BuilderScope.() ->
        JoinRequestMap)? = null): JoinRequestItem = buildFragmentData(JoinRequestItemImpl_ResponseAdapter.JoinRequestItem,
        JoinRequestItemSelections.__root, "JoinRequest", block, resolver, JoinRequest.type,
        __CustomScalarAdapters) as JoinRequestItem
  }
}
