/*
 * Describes the LiveChatEventYoutubeNewMemberItem fragment to the Apollo runtime: which adapter
 * parses its data, which root field and selections it covers, and that it writes no variables. The
 * companion builds sample data from a fake resolver, using the same adapter and selections.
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
import com.nordavan.callin.fragment.selections.LiveChatEventYoutubeNewMemberItemSelections
import com.nordavan.callin.type.ChatEventYoutubeNewMember
import com.nordavan.callin.type.ChatEventYoutubeNewMemberMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

class LiveChatEventYoutubeNewMemberItemImpl() :
    com.apollographql.apollo3.api.Fragment<com.nordavan.callin.fragment.LiveChatEventYoutubeNewMemberItem> {
  /**
   * obj() wraps the adapter, which handles fields only, so that it reads and writes a whole JSON
   * object.
   */
  override fun adapter(): Adapter<com.nordavan.callin.fragment.LiveChatEventYoutubeNewMemberItem> =
      LiveChatEventYoutubeNewMemberItemImpl_ResponseAdapter.LiveChatEventYoutubeNewMemberItem.obj()

  /**
   * The root field is named "data", has the type ChatEventYoutubeNewMember, and carries this
   * fragment's selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = ChatEventYoutubeNewMember.type
      )
      .selections(com.nordavan.callin.fragment.selections.LiveChatEventYoutubeNewMemberItemSelections.__root)
      .build()

  /**
   * The class has no constructor parameters, so there are no variables to write.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
  }

  /**
   * Instances hold no state, so any two of the same class are equal; hashCode agrees by hashing
   * the class.
   */
  override fun equals(other: Any?) = other != null && other::class == this::class

  override fun hashCode() = this::class.hashCode()

  companion object {
    // Builds a LiveChatEventYoutubeNewMemberItem without a server. block may set chosen fields,
    // and the resolver supplies the values it leaves out; by default that is DefaultFakeResolver
    // over __Schema.all.
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: (BuilderScope.() -> ChatEventYoutubeNewMemberMap)? = null
    ): LiveChatEventYoutubeNewMemberItem = buildFragmentData(
      LiveChatEventYoutubeNewMemberItemImpl_ResponseAdapter.LiveChatEventYoutubeNewMemberItem,
      LiveChatEventYoutubeNewMemberItemSelections.__root,
      "ChatEventYoutubeNewMember",
      block,
      resolver,
      ChatEventYoutubeNewMember.type,
      __CustomScalarAdapters
    )
  }
}
