/*
 * Defines the caller-overflow subscription for one room: its operation id, text and name, how its
 * roomId variable is written, and the shape of each event it yields. The response adapter parses
 * each incoming event into Data, whose CallerOverflowChange pairs a caller, carried as its
 * CallerItem fragment, with an action. The companion can also build a Data value without a server,
 * from a builder block, filling any field left unset through a fake resolver.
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
import com.nordavan.callin.fragment.CallerItem
import com.nordavan.callin.subscription.adapter.CallerOverflowChangeSubscription_ResponseAdapter
import com.nordavan.callin.subscription.adapter.CallerOverflowChangeSubscription_VariablesAdapter
import com.nordavan.callin.subscription.selections.CallerOverflowChangeSubscriptionSelections
import com.nordavan.callin.type.CallerChangeAction
import com.nordavan.callin.type.SubscriptionBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildSubscription

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public data class CallerOverflowChangeSubscription(
  public val roomId: String,
) : Subscription<CallerOverflowChangeSubscription.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Writes the variables object through the variables adapter, passing this instance so that
   * roomId is read from it.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = CallerOverflowChangeSubscription_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  public override fun adapter(): Adapter<Data> =
      CallerOverflowChangeSubscription_ResponseAdapter.Data.obj()

  /**
   * Wraps the root selections in a field named "data" of the schema's Subscription type, so the
   * whole response is handled as one typed object.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.nordavan.callin.type.Subscription.type
  )
  .selections(CallerOverflowChangeSubscriptionSelections.__root)
  .build()

  public data class Data(
    public val callerOverflowChange: CallerOverflowChange,
  ) : Subscription.Data

  public data class CallerOverflowChange(
    public val caller: Caller,
    public val action: CallerChangeAction,
  )

  public data class Caller(
    public val __typename: String,
    public val fragments: Fragments,
  ) {
    public data class Fragments(
      public val callerItem: CallerItem,
    )
  }

  public companion object {
    public const val OPERATION_ID: String =
        "1bec0c6d8efd18673e959780bde87fea24f9c3aafb175bbc35a7f1d6b09dece5"

    /**
     * Each ${'$'} puts a literal dollar sign into the text, which Kotlin would otherwise read as a
     * template; the CallerItem fragment definition follows the operation in the same string.
     */
    public val OPERATION_DOCUMENT: String =
        "subscription CallerOverflowChange(${'$'}roomId: ID!) { callerOverflowChange(roomId: ${'$'}roomId) { caller { __typename ...CallerItem } action } }  fragment CallerItem on Caller { id name topic photo url }"

    public const val OPERATION_NAME: String = "CallerOverflowChange"

    /**
     * The block fills a builder map, the resolver supplies every field the block leaves out, and
     * the result is read back through the response adapter using the root selections.
     */
    public fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block: SubscriptionBuilder.() -> Unit = {}): Data = buildData(
      CallerOverflowChangeSubscription_ResponseAdapter.Data,
      CallerOverflowChangeSubscriptionSelections.__root,
      "Subscription",
      GlobalBuilder.buildSubscription(block),
      resolver,
      __CustomScalarAdapters,
    )
  }
}
