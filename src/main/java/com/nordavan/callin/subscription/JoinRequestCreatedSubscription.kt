/*
 * Describes a GraphQL subscription for join requests created in the room named by roomId, for use
 * with the Apollo runtime. The runtime writes roomId with serializeVariables, sends the document
 * text, and reads each incoming event through adapter() into Data. The event's JoinRequestCreated
 * object carries its __typename and the fields of the JoinRequestItem fragment. The companion
 * holds the operation id, document and name, plus a factory that builds fake Data from the schema.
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
import com.nordavan.callin.fragment.JoinRequestItem
import com.nordavan.callin.subscription.adapter.JoinRequestCreatedSubscription_ResponseAdapter
import com.nordavan.callin.subscription.adapter.JoinRequestCreatedSubscription_VariablesAdapter
import com.nordavan.callin.subscription.selections.JoinRequestCreatedSubscriptionSelections
import com.nordavan.callin.type.SubscriptionBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildSubscription

/**
 * roomId is the only variable, so two instances with the same roomId compare equal as data
 * classes.
 */
data class JoinRequestCreatedSubscription(
  val roomId: String
) : Subscription<JoinRequestCreatedSubscription.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The generated variables adapter is given this whole instance and writes roomId itself.
    JoinRequestCreatedSubscription_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field-by-field data adapter so it also reads and writes the enclosing JSON
   * object.
   */
  override fun adapter(): Adapter<Data> = JoinRequestCreatedSubscription_ResponseAdapter.Data.obj()

  /**
   * Gives code that walks the response by field a selection tree, rooted at a field named data of
   * the schema's Subscription type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.nordavan.callin.type.Subscription.type
    ).selections(JoinRequestCreatedSubscriptionSelections.__root).build()

  data class Data(
    val joinRequestCreated: JoinRequestCreated
  ) : Subscription.Data

  data class JoinRequestCreated(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Filled from the same JSON object as its parent, because the document spreads
     * ...JoinRequestItem inside joinRequestCreated.
     */
    data class Fragments(
      val joinRequestItem: JoinRequestItem
    )
  }

  companion object {
    const val OPERATION_ID: String =
        "8d18a471d1c0fc6980b676254435757c003cf0f2e967b542448513306f9c89e2"

    /**
     * The escaped \$ keeps Kotlin from interpolating $roomId, and the fragment definition is
     * appended so the server can resolve the spread.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "subscription JoinRequestCreated(\$roomId: ID!) { joinRequestCreated(roomId: \$roomId) { __typename ...JoinRequestItem } }  fragment JoinRequestItem on JoinRequest { id status name rumbleHandle photo room { id } }"

    /**
     * Matches the operation name written after "subscription" in the document.
     */
    const val OPERATION_NAME: String = "JoinRequestCreated"

    // Builds fake response data from the schema, e.g. for tests.
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: SubscriptionBuilder.() -> Unit = { }
    ): JoinRequestCreatedSubscription.Data = buildData(
        JoinRequestCreatedSubscription_ResponseAdapter.Data,
        JoinRequestCreatedSubscriptionSelections.__root,
        "Subscription",
        GlobalBuilder.buildSubscription(block),
        resolver,
        __CustomScalarAdapters
    )
  }
}
