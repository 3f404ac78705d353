/*
 * Models the TakeNextCaller GraphQL mutation. Unlike an input-object mutation, it sends a single
 * plain String roomId and reads back one Boolean. Apollo gets the document, name and id through
 * the overrides and writes roomId through serializeVariables. It then decodes the reply via
 * adapter() into Data, while rootField() describes the same selection on the Mutation root. The
 * companion's Data builder makes Data values from a builder block and resolver, without a server.
 */
package com.nordavan.callin.mutation.content.room.caller

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.content.room.caller.adapter.TakeNextCallerMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.caller.adapter.TakeNextCallerMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.caller.selections.TakeNextCallerMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

/**
 * roomId is a non-null String to match the String! variable type, so there is no null case to
 * serialize.
 */
data class TakeNextCallerMutation(
  val roomId: String,
) : Mutation<TakeNextCallerMutation.Data> {
  data class Data(
    val takeNextCaller: Boolean,
  ) : Mutation.Data

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Hands this instance to the variables adapter, which gets roomId from it.
    TakeNextCallerMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The adapter parses the reply's takeNextCaller Boolean into a Data instance.
   */
  override fun adapter(): Adapter<Data> = TakeNextCallerMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.nordavan.callin.type.Mutation.type
  )
  .selections(TakeNextCallerMutationSelections.__root)
  .build()

  companion object {
    const val OPERATION_ID: String =
        "4d9054535d24aae76dfd76bc480bed7a158ac93f69245431a42f6e8c233a5939"

    val OPERATION_DOCUMENT: String
      get() = "mutation TakeNextCaller(${'$'}roomId: String!) { takeNextCaller(roomId: ${'$'}roomId) }"

    const val OPERATION_NAME: String = "TakeNextCaller"

    /**
     * Builds the response for the type [Data]
     *
     * Generated from :
     * ```
     * mutation TakeNextCaller($roomId: String!) {
     *   takeNextCaller(roomId: $roomId)
     * }
     * ```
     *
     * @param resolver used to resolve leaves that aren't specified in the block (leaves that can be resolved by the
     * [FakeResolver] - scalars and lists)
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(
        TakeNextCallerMutation_ResponseAdapter.Data,
        TakeNextCallerMutationSelections.__root,
        "Mutation",
        GlobalBuilder.buildMutation {
            // Calls the supplied block inside buildMutation, so values it sets are used and unset
            // ones come from the resolver.
            this.block()
          },
        resolver,
        __CustomScalarAdapters
    )
  }
}
