/*
 * Describes the chat event fragment to the Apollo runtime and builds fake instances of it. It
 * supplies the adapter that parses JSON into LiveChatEventItem, and a root field of type ChatEvent
 * that carries the fragment's selections. It also offers a builder for LiveChatEventItem data made
 * without a server. The fragment declares no variables, so serializing them writes nothing.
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
import com.nordavan.callin.type.ChatEventMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

class LiveChatEventItemImpl : Fragment<LiveChatEventItem> {
  /**
   * Instances hold no state, so any two of this class count as equal; hashCode below hashes only
   * the class to stay consistent with this.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun adapter(): Adapter<LiveChatEventItem> = 
      com.nordavan.callin.fragment.LiveChatEventItemImpl_ResponseAdapter.LiveChatEventItem.obj()

  /**
   * The root field is named data and typed ChatEvent, so the fragment's selections are read
   * against a ChatEvent object.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.nordavan.callin.type.ChatEvent.type
      )
      .selections(com.nordavan.callin.fragment.selections.LiveChatEventItemSelections.__root)
      .build()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
  }

  @Suppress("UNCHECKED_CAST")
  companion object {
    /**
     * Builds a LiveChatEventItem from the block's ChatEventMap, and the resolver supplies the
     * values the block leaves out. The default resolver covers every schema type, and the result
     * is cast to LiveChatEventItem.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: (BuilderScope.() -> ChatEventMap)? = null
    ): LiveChatEventItem = buildFragmentData(
      com.nordavan.callin.fragment.LiveChatEventItemImpl_ResponseAdapter.LiveChatEventItem,
      com.nordavan.callin.fragment.selections.LiveChatEventItemSelections.__root,
      "ChatEvent",
      block,
      resolver,
      com.nordavan.callin.type.ChatEvent.type,
      __CustomScalarAdapters
    ) as LiveChatEventItem
  }
}
