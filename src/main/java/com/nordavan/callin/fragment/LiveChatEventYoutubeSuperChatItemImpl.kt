/*
 * Describes a GraphQL fragment on the ChatEventYoutubeSuperChat type for the Apollo runtime.
 * adapter gives the JSON adapter that builds LiveChatEventYoutubeSuperChatItem from a response
 * object, and rootField ties that type to the selection set in
 * LiveChatEventYoutubeSuperChatItemSelections. The fragment has no variables and no state, so all
 * instances act alike.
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
import com.nordavan.callin.fragment.selections.LiveChatEventYoutubeSuperChatItemSelections
import com.nordavan.callin.type.ChatEventYoutubeSuperChat
import com.nordavan.callin.type.ChatEventYoutubeSuperChatMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

class LiveChatEventYoutubeSuperChatItemImpl : Fragment<LiveChatEventYoutubeSuperChatItem> {
  /**
   * obj wraps the field adapter so it handles a whole JSON object; false leaves the input
   * unbuffered.
   */
  override fun adapter(): Adapter<LiveChatEventYoutubeSuperChatItem> =
      LiveChatEventYoutubeSuperChatItemImpl_ResponseAdapter.LiveChatEventYoutubeSuperChatItem.obj(
      false)

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = ChatEventYoutubeSuperChat.type
  ).selections(LiveChatEventYoutubeSuperChatItemSelections.__root).build()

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
    // Resolves the selected fields with resolver, by default one over the whole schema, with block
    // optionally supplying a map of chosen values.
    fun Data(resolver: FakeResolver =
        DefaultFakeResolver(__Schema.all), block: (BuilderScope.() ->
        ChatEventYoutubeSuperChatMap)? = null): LiveChatEventYoutubeSuperChatItem = buildFragmentData(
        LiveChatEventYoutubeSuperChatItemImpl_ResponseAdapter.LiveChatEventYoutubeSuperChatItem,
        LiveChatEventYoutubeSuperChatItemSelections.__root,
        "ChatEventYoutubeSuperChat",
        block,
        resolver,
        ChatEventYoutubeSuperChat.type,
        __CustomScalarAdapters
    ) as LiveChatEventYoutubeSuperChatItem
  }
}
