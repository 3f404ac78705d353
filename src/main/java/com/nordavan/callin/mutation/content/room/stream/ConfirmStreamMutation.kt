/*
 * Defines the ConfirmStream GraphQL mutation, which sends one roomId and reads back a single
 * Boolean, confirmStream. The operation object gives Apollo its text, name, id and root field, and
 * writes roomId through the variables adapter. The response adapter then parses the reply into
 * Data. The companion factory builds a Data from fake values without any network call.
 */
package com.nordavan.callin.mutation.content.room.stream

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
import com.nordavan.callin.mutation.content.room.stream.adapter.ConfirmStreamMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.stream.adapter.ConfirmStreamMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.stream.selections.ConfirmStreamMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

/**
 * roomId is the only variable of the mutation, and two instances with the same roomId compare
 * equal.
 */
data class ConfirmStreamMutation(val roomId: String) : Mutation<ConfirmStreamMutation.Data> {
  override fun adapter(): Adapter<Data> = ConfirmStreamMutation_ResponseAdapter.Data.obj()

  override fun document() = OPERATION_DOCUMENT

  override fun name() = OPERATION_NAME

  override fun id() = OPERATION_ID

  /**
   * Roots the selection at a field named "data" of the schema's Mutation type, so library code
   * that walks the response sees which fields to expect.
   */
  override fun rootField() = CompiledField
      .Builder("data", com.nordavan.callin.type.Mutation.type)
      .selections(ConfirmStreamMutationSelections.__root)
      .build()

  /**
   * Hands this instance to the variables adapter, which writes roomId into the request's variables
   * object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ConfirmStreamMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val confirmStream: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID = "c28209324fcaf47a40473369b8f6b4b9179204fb5683def3a850805c3d3d4584"

    const val OPERATION_NAME = "ConfirmStream"

    /**
     * The text is rebuilt on each read, and ${'$'} yields a literal dollar sign, giving: mutation
     * ConfirmStream($roomId: ID!) { confirmStream(roomId: $roomId) }.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation $OPERATION_NAME(${'$'}roomId: ID!) { confirmStream(roomId: ${'$'}roomId) }"

    /**
     * Builds a test Data by passing the values set in block, through buildMutation, to the
     * response adapter with this operation's selections; the resolver fills any field block leaves
     * unset.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = { },
    ) = buildData(
        ConfirmStreamMutation_ResponseAdapter.Data,
        ConfirmStreamMutationSelections.__root,
        "Mutation",
        GlobalBuilder.buildMutation(block),
        resolver,
        __CustomScalarAdapters
    )
  }
}
