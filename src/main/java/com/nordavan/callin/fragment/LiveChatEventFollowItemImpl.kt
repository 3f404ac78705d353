/*
 * Describes the LiveChatEventFollowItem GraphQL fragment on the ChatEventFollow type. It supplies
 * the response adapter, a root field named data that carries the fragment's selections, and a
 * builder for fake data. The fragment has no variables, so serializeVariables writes nothing.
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
import com.nordavan.callin.fragment.selections.LiveChatEventFollowItemSelections
import com.nordavan.callin.type.ChatEventFollow
import com.nordavan.callin.type.ChatEventFollowMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

public class LiveChatEventFollowItemImpl : Fragment<LiveChatEventFollowItem> {
  /**
   * The class holds no state, so any two instances are equal and share the class's hash code.
   */
  public override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  public override fun hashCode(): Int = this::class.hashCode()

  public override fun adapter(): Adapter<LiveChatEventFollowItem> =
      LiveChatEventFollowItemImpl_ResponseAdapter.LiveChatEventFollowItem.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ChatEventFollow.type
  ).selections(
    selections = LiveChatEventFollowItemSelections.__root
  ).build()

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  public companion object {
    /**
     * Builds a LiveChatEventFollowItem from the map returned by block, passing it through the
     * fragment's selections and adapter. The resolver, which by default covers all schema types,
     * supplies values for fields the block leaves unset.
     */
    public fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block: (BuilderScope.() -> ChatEventFollowMap)? = null): LiveChatEventFollowItem = buildFragmentData(
      LiveChatEventFollowItemImpl_ResponseAdapter.LiveChatEventFollowItem,
      LiveChatEventFollowItemSelections.__root,
      "ChatEventFollow",
      block,
      resolver,
      ChatEventFollow.type,
      __CustomScalarAdapters
    )
  }
}
