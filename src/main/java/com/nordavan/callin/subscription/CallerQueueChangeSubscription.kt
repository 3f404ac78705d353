/*
 * Describes a GraphQL subscription that streams changes to one room's caller queue, keyed by
 * roomId. The client takes the query text, name and id from the companion constants and writes
 * roomId through the variables adapter. It parses each payload with the response adapter into the
 * nested Data, CallerQueueChange, ActiveCaller and Queue classes. Caller details for the active
 * caller and for queue entries arrive through the shared CallerItem fragment.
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
import com.nordavan.callin.fragment.CallerItem
import com.nordavan.callin.subscription.adapter.CallerQueueChangeSubscription_ResponseAdapter
import com.nordavan.callin.subscription.adapter.CallerQueueChangeSubscription_VariablesAdapter
import com.nordavan.callin.subscription.selections.CallerQueueChangeSubscriptionSelections
import com.nordavan.callin.type.SubscriptionBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildSubscription

/**
 * Equality and hashing come from roomId alone, so two instances for the same room compare equal.
 */
data class CallerQueueChangeSubscription(
  val roomId: String,
) : Subscription<CallerQueueChangeSubscription.Data> {

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CallerQueueChangeSubscription_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      CallerQueueChangeSubscription_ResponseAdapter.Data.obj()

  /**
   * The response's root field is named data, typed as the schema's Subscription type, and uses the
   * selection set that mirrors the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    com.nordavan.callin.type.Subscription.type
  ).selections(CallerQueueChangeSubscriptionSelections.__root).build()

  data class Data(
    val callerQueueChange: CallerQueueChange,
  ) : Subscription.Data

  data class CallerQueueChange(
    val isOpen: Boolean,
    val activeCaller: ActiveCaller?,
    val queue: List<Queue>?,
  )

  /**
   * __typename is read next to the fragment, and fragments holds the CallerItem fields parsed from
   * the same object.
   */
  data class ActiveCaller(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val callerItem: CallerItem,
    )
  }

  /**
   * Same shape as ActiveCaller, used for each element of the queue list; a null list is distinct
   * from an empty one.
   */
  data class Queue(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val callerItem: CallerItem,
    )
  }

  companion object {
    const val OPERATION_ID: String =
        "db546afacf709c5774883cb2b4c5488e21b0452a2e054bd5ba9dfee73a068036"

    const val OPERATION_NAME: String = "CallerQueueChange"

    /**
     * ${'$'} yields a literal dollar sign, so roomId stays a GraphQL variable instead of Kotlin
     * string interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "subscription CallerQueueChange(${'$'}roomId: ID!) { callerQueueChange(roomId: ${'$'}roomId) { isOpen activeCaller { __typename ...CallerItem } queue { __typename ...CallerItem } } }  fragment CallerItem on Caller { id name topic photo url }"

    /**
     * Builds a fake Data from the same adapter and selections; fields the block leaves unset come
     * from the resolver.
     */
    fun Data(
        resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
        block: SubscriptionBuilder.() -> Unit = {},
    ): Data = buildData(
        CallerQueueChangeSubscription_ResponseAdapter.Data,
        CallerQueueChangeSubscriptionSelections.__root,
        "Subscription",
        GlobalBuilder.buildSubscription(block),
        resolver,
        __CustomScalarAdapters
      )
  }
}
