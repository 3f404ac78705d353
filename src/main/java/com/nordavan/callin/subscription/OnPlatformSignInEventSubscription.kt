/*
 * Describes a GraphQL subscription with no arguments that delivers platform sign-in events and
 * parses each one into Data. Its OnPlatformSignInEvent holds its fields in the PlatformAuthItem
 * fragment. The client sends the operation using id, document and name, and adapter with rootField
 * turns incoming JSON into typed objects. The companion's Data factory builds the same shape from
 * a builder block.
 */
package com.nordavan.callin.subscription

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.PlatformAuthItem
import com.nordavan.callin.subscription.adapter.OnPlatformSignInEventSubscription_ResponseAdapter
import com.nordavan.callin.subscription.selections.OnPlatformSignInEventSubscriptionSelections
import com.nordavan.callin.type.SubscriptionBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildSubscription
import java.io.IOException

class OnPlatformSignInEventSubscription : Subscription<OnPlatformSignInEventSubscription.Data> {
  /**
   * The class has no properties, so it cannot be a data class, and equality goes by runtime class
   * alone. Any two instances are equal, and hashCode agrees with that by returning the class's
   * hash.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation has no variables
  }

  override fun adapter(): Adapter<Data> = OnPlatformSignInEventSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    com.nordavan.callin.type.Subscription.type
  ).selections(OnPlatformSignInEventSubscriptionSelections.__root)
    .build()

  data class Data(
    val onPlatformSignInEvent: OnPlatformSignInEvent,
  ) : Subscription.Data

  data class OnPlatformSignInEvent(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val platformAuthItem: PlatformAuthItem,
    )
  }

  companion object {
    const val OPERATION_ID: String = "dac2f03768bd0877a4f2681367ce04a66530dbdc91e38c47669c9075ff1fca23"

    /**
     * As a getter, the text is rebuilt on each read. It carries the subscription together with the
     * PlatformAuthItem fragment that it spreads.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "subscription OnPlatformSignInEvent { onPlatformSignInEvent { __typename ...PlatformAuthItem } }  fragment PlatformAuthItem on PlatformAuth { id name icon authUrl connected }"

    const val OPERATION_NAME: String = "OnPlatformSignInEvent"

    /**
     * Takes the same path as real parsing: buildData uses the response adapter and root
     * selections, and fills values from block first and from resolver for the rest.
     */
    @Throws(IOException::class)
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: SubscriptionBuilder.() -> Unit = {},
    ): Data = buildData(
      OnPlatformSignInEventSubscription_ResponseAdapter.Data,
      OnPlatformSignInEventSubscriptionSelections.__root,
      "Subscription",
      GlobalBuilder.buildSubscription(block),
      resolver,
      __CustomScalarAdapters
    )
  }
}
