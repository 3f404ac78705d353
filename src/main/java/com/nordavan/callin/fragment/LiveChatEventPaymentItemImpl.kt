/*
 * Describes the payment event fragment to the GraphQL runtime: which adapter parses it, which root
 * field and selections it covers, and how to build fake data for it. It takes no variables, so
 * every instance is interchangeable.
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
import com.nordavan.callin.fragment.selections.LiveChatEventPaymentItemSelections
import com.nordavan.callin.type.ChatEventPayment
import com.nordavan.callin.type.ChatEventPaymentMap
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema

public class LiveChatEventPaymentItemImpl : Fragment<LiveChatEventPaymentItem> {
  /**
   * Equality and hash depend only on the class, so any two instances compare equal, which fits the
   * absence of per-instance state.
   */
  public override fun hashCode(): Int = this::class.hashCode()

  public override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * obj() without buffering wraps the field adapter in a JSON object.
   */
  public override fun adapter(): Adapter<LiveChatEventPaymentItem> =
      LiveChatEventPaymentItemImpl_ResponseAdapter.LiveChatEventPaymentItem.obj()

  public override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ChatEventPayment.type)
      .selections(LiveChatEventPaymentItemSelections.__root)
      .build()

  /**
   * Writes nothing because the fragment declares no variables.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  public companion object {
    /**
     * Builds a LiveChatEventPaymentItem from the optional builder block, with the resolver, by
     * default one over the whole schema, supplying values for fields the block does not set.
     */
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: (BuilderScope.() -> ChatEventPaymentMap)? = null,
    ): LiveChatEventPaymentItem = buildFragmentData(
      LiveChatEventPaymentItemImpl_ResponseAdapter.LiveChatEventPaymentItem,
      LiveChatEventPaymentItemSelections.__root,
      "ChatEventPayment",
      block,
      resolver,
      ChatEventPayment.type,
      __CustomScalarAdapters,
    )
  }
}
