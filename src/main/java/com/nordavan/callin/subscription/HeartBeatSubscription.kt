/*
 * Describes a GraphQL subscription with no variables whose payload is a single heartbeat Boolean.
 * The client uses the companion constants for the query text, name and id, and parses each payload
 * through the response adapter into Data. The companion Data function builds fake payloads for
 * tests from the same adapter and selections.
 */
package com.nordavan.callin.subscription

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.subscription.adapter.HeartBeatSubscription_ResponseAdapter
import com.nordavan.callin.subscription.selections.HeartBeatSubscriptionSelections
import com.nordavan.callin.type.SubscriptionBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildSubscription

class HeartBeatSubscription : Subscription<HeartBeatSubscription.Data> {

  /**
   * With no fields to compare, every HeartBeatSubscription equals every other one, and hashCode
   * uses the class so equal instances hash alike.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> =
      HeartBeatSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    com.nordavan.callin.type.Subscription.type
  ).selections(HeartBeatSubscriptionSelections.__root).build()

  /**
   * Left empty because the operation declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  data class Data(
    val heartbeat: Boolean,
  ) : Subscription.Data

  companion object {
    /**
     * operationId: 6ed37580afd9a2412f3e6e8de48952cdfa31efd7ea22590f429e271e621eb1a1
     */
    const val OPERATION_ID: String = "6ed37580afd9a2412f3e6e8de48952cdfa31efd7ea22590f429e271e621eb1a1"

    const val OPERATION_NAME: String = "HeartBeat"

    val OPERATION_DOCUMENT: String
      get() = "subscription HeartBeat { heartbeat }"

    /**
     * block sets fields through SubscriptionBuilder; fields it leaves unset are filled by the
     * resolver, which by default covers the full schema.
     */
    fun Data(
        resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
        block: SubscriptionBuilder.() -> Unit = {},
    ): Data = buildData(
        HeartBeatSubscription_ResponseAdapter.Data,
        HeartBeatSubscriptionSelections.__root,
        "Subscription",
        GlobalBuilder.buildSubscription(block),
        resolver,
        __CustomScalarAdapters
      )
  }
}
