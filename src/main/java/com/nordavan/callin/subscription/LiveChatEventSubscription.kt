/*
 * Describes a GraphQL subscription that streams chat events for one room, given by roomId, and
 * turns each payload into typed Kotlin objects. The client sends the operation using id, document
 * and name, writes roomId through serializeVariables, and parses each incoming payload into Data
 * through adapter and rootField. The companion's Data factory builds the same shape from a builder
 * block instead of a response.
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
import com.nordavan.callin.fragment.LiveChatEventItem
import com.nordavan.callin.subscription.adapter.LiveChatEventSubscription_ResponseAdapter
import com.nordavan.callin.subscription.adapter.LiveChatEventSubscription_VariablesAdapter
import com.nordavan.callin.subscription.selections.LiveChatEventSubscriptionSelections
import com.nordavan.callin.type.SubscriptionBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildSubscription
import java.io.IOException

/**
 * As a data class, two instances with the same roomId are equal and share a hash code.
 */
data class LiveChatEventSubscription(
  val roomId: String,
) : Subscription<LiveChatEventSubscription.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter receives this whole instance, so roomId is the value written into the
    // variables JSON.
    LiveChatEventSubscription_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = LiveChatEventSubscription_ResponseAdapter.Data.obj()

  /**
   * The root is named data and typed as the schema's Subscription type, and it uses the same
   * selection tree that the Data factory below passes to buildData.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    com.nordavan.callin.type.Subscription.type
  ).selections(LiveChatEventSubscriptionSelections.__root)
    .build()

  data class Data(
    val liveChatEvent: LiveChatEvent,
  ) : Subscription.Data

  /**
   * Every event field other than __typename is reached through fragments.liveChatEventItem, not
   * directly.
   */
  data class LiveChatEvent(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val liveChatEventItem: LiveChatEventItem,
    )
  }

  companion object {
    const val OPERATION_ID: String = "074afdab70731da70611bd673a269d5c4df75c6c0e5bd856329c4227a57ee6eb"

    /**
     * As a getter, the string is rebuilt on each read. ${'$'} emits a literal dollar sign, so
     * $roomId stays a GraphQL variable and is not Kotlin interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "subscription LiveChatEvent(${'$'}roomId: ID!) { liveChatEvent(roomId: ${'$'}roomId) { __typename ...LiveChatEventItem } }  fragment EmotePairItem on EmotePair { name file }  fragment LiveChatEventBasicItem on ChatEventBasic { content senderId senderUrl emotes { __typename ...EmotePairItem } }  fragment LiveChatEventFollowItem on ChatEventFollow { followSenderId followSenderUrl }  fragment LiveChatEventPaymentItem on ChatEventPayment { paymentSenderId paymentSenderUrl paymentContent paymentAmount paymentEmotes { __typename ...EmotePairItem } }  fragment LiveChatEventYoutubeSuperChatItem on ChatEventYoutubeSuperChat { senderId senderUrl content amount }  fragment LiveChatEventYoutubeNewMemberItem on ChatEventYoutubeNewMember { senderId senderUrl content isUpgrade memberLevelName }  fragment LiveChatEventItem on ChatEvent { id payload { __typename ...LiveChatEventBasicItem ...LiveChatEventFollowItem ...LiveChatEventPaymentItem ...LiveChatEventYoutubeSuperChatItem ...LiveChatEventYoutubeNewMemberItem } platform platformIcon timestamp }"

    const val OPERATION_NAME: String = "LiveChatEvent"

    /**
     * Fields set in block go through SubscriptionBuilder, and resolver supplies the ones it leaves
     * out.
     */
    @Throws(IOException::class)
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: SubscriptionBuilder.() -> Unit = {},
    ): Data = buildData(
      LiveChatEventSubscription_ResponseAdapter.Data,
      LiveChatEventSubscriptionSelections.__root,
      "Subscription",
      GlobalBuilder.buildSubscription(block),
      resolver,
      __CustomScalarAdapters
    )
  }
}
