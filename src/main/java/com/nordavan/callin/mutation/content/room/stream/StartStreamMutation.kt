/*
 * Defines the StartStream GraphQL mutation, which sends one roomId and reads back a single String,
 * startStream. The operation object supplies Apollo with its document, name, id and root field.
 * Variables go out through the variables adapter, and the reply comes back into Data through the
 * response adapter. The companion factory produces a Data from fake values, so tests need no
 * server.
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
import com.nordavan.callin.mutation.content.room.stream.adapter.StartStreamMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.stream.adapter.StartStreamMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.stream.selections.StartStreamMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

/**
 * roomId is the mutation's only variable, and instances holding the same roomId are equal.
 */
data class StartStreamMutation(val roomId: String) : Mutation<StartStreamMutation.Data> {
  override fun adapter(): Adapter<Data> = StartStreamMutation_ResponseAdapter.Data.obj()

  override fun document() = OPERATION_DOCUMENT

  override fun name() = OPERATION_NAME

  override fun id() = OPERATION_ID

  /**
   * Describes the response root as field "data" of the schema Mutation type with this operation's
   * selections.
   */
  override fun rootField() = CompiledField
      .Builder("data", com.nordavan.callin.type.Mutation.type)
      .selections(StartStreamMutationSelections.__root)
      .build()

  /**
   * Passes this instance to the variables adapter, so roomId lands in the request's variables
   * object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    StartStreamMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * startStream is a non-null String, unlike the Boolean results of the confirm and stop
   * mutations.
   */
  data class Data(
    val startStream: String,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID = "7f66b2abffbef33100d9cf282fc59a79f0d042d2f3fa5115ef588e84198baf6c"

    const val OPERATION_NAME = "StartStream"

    /**
     * Recomputed on every access, and ${'$'} escapes the dollar sign, so the text reads: mutation
     * StartStream($roomId: ID!) { startStream(roomId: $roomId) }.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation $OPERATION_NAME(${'$'}roomId: ID!) { startStream(roomId: ${'$'}roomId) }"

    /**
     * Turns the values set in block into a Mutation map via buildMutation and parses it with the
     * response adapter; fields block omits come from the resolver.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = { },
    ) = buildData(
        StartStreamMutation_ResponseAdapter.Data,
        StartStreamMutationSelections.__root,
        "Mutation",
        GlobalBuilder.buildMutation(block),
        resolver,
        __CustomScalarAdapters
    )
  }
}
