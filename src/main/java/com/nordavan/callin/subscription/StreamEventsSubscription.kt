/*
 * Defines a GraphQL subscription that delivers stream events for one room, holding the roomId
 * variable, the operation text and the typed result models. The runtime writes roomId through
 * serializeVariables, sends the document or its id, and turns each incoming payload into Data
 * through adapter(). StreamEvents keeps one nullable field per inline fragment in the document, so
 * callers check which one is set to learn the event kind. The companion's Data function builds
 * sample results from a resolver and a builder block without a server.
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
import com.nordavan.callin.subscription.adapter.StreamEventsSubscription_ResponseAdapter
import com.nordavan.callin.subscription.adapter.StreamEventsSubscription_VariablesAdapter
import com.nordavan.callin.subscription.selections.StreamEventsSubscriptionSelections
import com.nordavan.callin.type.PlatformStreamStatus
import com.nordavan.callin.type.SubscriptionBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildSubscription

class StreamEventsSubscription(
  val roomId: String,
) : Subscription<StreamEventsSubscription.Data> {
  /**
   * Returns the fixed operation identifier, which a client can send in place of the full document
   * when the server already knows the operation.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes roomId as the only variable, matching the single $roomId: ID! declared in
    // OPERATION_DOCUMENT.
    StreamEventsSubscription_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the object adapter so it reads and writes a whole JSON object rather than bare
   * fields.
   */
  override fun adapter(): Adapter<Data> = StreamEventsSubscription_ResponseAdapter.Data.obj()

  /**
   * Describes the selection tree rooted at the Subscription type, so the runtime can walk a
   * response field by field against what the document asked for.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.nordavan.callin.type.Subscription.`type`
  )
    .selections(selections = StreamEventsSubscriptionSelections.__root)
    .build()

  data class Data(
    val streamEvents: StreamEvents,
  ) : Subscription.Data

  /**
   * Each asX field mirrors one "... on X" fragment, and __typename names the concrete event type
   * that arrived.
   */
  data class StreamEvents(
    val __typename: String,
    val asStartStreamEvent: AsStartStreamEvent?,
    val asStartStreamErrorEvent: AsStartStreamErrorEvent?,
    val asStopStreamEvent: AsStopStreamEvent?,
    val asStopStreamErrorEvent: AsStopStreamErrorEvent?,
    val asViewerCountEvent: AsViewerCountEvent?,
  )

  data class AsStartStreamEvent(
    val __typename: String,
    val streamId: String,
    val platform: Platform,
    val publicUrl: String,
    val startedAt: Long,
    val status: PlatformStreamStatus,
  )

  /**
   * Platform through Platform4 have the same shape but stay separate classes, one for each event
   * fragment that selects platform.
   */
  data class Platform(
    val __typename: String,
    val id: String,
  )

  data class AsStartStreamErrorEvent(
    val __typename: String,
    val streamId: String,
    val platform: Platform1,
    val error: String,
  )

  data class Platform1(
    val __typename: String,
    val id: String,
  )

  data class AsStopStreamEvent(
    val __typename: String,
    val streamId: String,
    val platform: Platform2,
    val endedAt: Long,
  )

  data class Platform2(
    val __typename: String,
    val id: String,
  )

  data class AsStopStreamErrorEvent(
    val __typename: String,
    val streamId: String,
    val platform: Platform3,
    val error: String,
  )

  data class Platform3(
    val __typename: String,
    val id: String,
  )

  data class AsViewerCountEvent(
    val __typename: String,
    val streamId: String,
    val platform: Platform4,
    val viewerCount: Int,
  )

  data class Platform4(
    val __typename: String,
    val id: String,
  )

  companion object {
    const val OPERATION_ID: String = "32ae74b4656b4037f61c66721370d73661ddc185772c9f951344eb1528334745"

    const val OPERATION_NAME: String = "StreamEvents"

    // Built on each access. ${'$'} inserts a literal dollar sign, so "${'$'}roomId" becomes
    // "$roomId" instead of a Kotlin string template.
    val OPERATION_DOCUMENT: String
      get() = "subscription StreamEvents(${'$'}roomId: ID!) { streamEvents(roomId: ${'$'}roomId) { __typename ... on StartStreamEvent { streamId platform { __typename ... on PlatformBase { id } } publicUrl startedAt status } ... on StartStreamErrorEvent { streamId platform { __typename ... on PlatformBase { id } } error } ... on StopStreamEvent { streamId platform { __typename ... on PlatformBase { id } } endedAt } ... on StopStreamErrorEvent { streamId platform { __typename ... on PlatformBase { id } } error } ... on ViewerCountEvent { streamId platform { __typename ... on PlatformBase { id } } viewerCount } } }"

    // With the default resolver over the whole schema and an empty block, every selected field
    // gets a generated value, and the block overrides chosen fields.
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: SubscriptionBuilder.() -> Unit = {},
    ): Data = buildData(StreamEventsSubscription_ResponseAdapter.Data,
        StreamEventsSubscriptionSelections.__root, "Subscription", GlobalBuilder.buildSubscription(block),
        resolver, __CustomScalarAdapters)
  }
}
