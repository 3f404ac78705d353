/*
 * Describes the LiveChatEventBasicItem fragment to the Apollo runtime. adapter() supplies the JSON
 * adapter for LiveChatEventBasicItem, and rootField() pairs the ChatEventBasic type with this
 * fragment's selection set. The fragment declares no variables, so instances are stateless and
 * interchangeable.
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
import com.nordavan.callin.fragment.selections.LiveChatEventBasicItemSelections
import com.nordavan.callin.type.ChatEventBasic
import com.nordavan.callin.type.ChatEventBasicMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

class LiveChatEventBasicItemImpl : Fragment<LiveChatEventBasicItem> {
  /**
   * Any two instances are equal because there are no fields to compare, and hashCode follows the
   * class to stay consistent with that.
   */
  override fun equals(other: Any?): Boolean = other != null && this::class == other::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun adapter(): Adapter<LiveChatEventBasicItem> =
      LiveChatEventBasicItemImpl_ResponseAdapter.LiveChatEventBasicItem.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", ChatEventBasic.type)
      .selections(LiveChatEventBasicItemSelections.__root)
      .build()

  /**
   * There are no variables to write, so the writer is left untouched.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  companion object {
    /**
     * Passes the optional block's ChatEventBasicMap and the resolver, which defaults to one over
     * the whole schema, to buildFragmentData with this fragment's adapter and selections, then
     * casts the result.
     */
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block: (BuilderScope.() ->
        ChatEventBasicMap)? = null): LiveChatEventBasicItem =
        buildFragmentData(LiveChatEventBasicItemImpl_ResponseAdapter.LiveChatEventBasicItem,
        LiveChatEventBasicItemSelections.__root, "ChatEventBasic", block, resolver,
        ChatEventBasic.type, __CustomScalarAdapters) as LiveChatEventBasicItem
  }
}
