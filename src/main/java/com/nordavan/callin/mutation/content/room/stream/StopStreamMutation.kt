/*
 * Defines the StopStream GraphQL mutation, which sends one roomId and reads back a single Boolean,
 * stopStream. Apollo gets the operation's text, name, id and root field from this object and
 * serializes roomId with the variables adapter. The response adapter reads the reply into Data. A
 * companion factory builds a Data from fake values for tests.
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
import com.nordavan.callin.mutation.content.room.stream.adapter.StopStreamMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.stream.adapter.StopStreamMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.stream.selections.StopStreamMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

/**
 * The only variable is roomId, and equal roomId values make the instances equal.
 */
data class StopStreamMutation(val roomId: String) : Mutation<StopStreamMutation.Data> {
  override fun adapter(): Adapter<Data> = StopStreamMutation_ResponseAdapter.Data.obj()

  override fun document() = OPERATION_DOCUMENT

  override fun name() = OPERATION_NAME

  override fun id() = OPERATION_ID

  /**
   * Roots the selections at field "data" of the schema's Mutation type so the response can be
   * walked field by field.
   */
  override fun rootField() = CompiledField
      .Builder("data", com.nordavan.callin.type.Mutation.type)
      .selections(StopStreamMutationSelections.__root)
      .build()

  /**
   * Lets the variables adapter write this instance's roomId as the request's variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    StopStreamMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val stopStream: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID = "ffeec050882bd807e6330748902aac562fad921ecdf49d5b2d2b6016d02fc1c6"

    const val OPERATION_NAME = "StopStream"

    /**
     * Rebuilt on each read, with ${'$'} producing a literal dollar sign: mutation
     * StopStream($roomId: ID!) { stopStream(roomId: $roomId) }.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation $OPERATION_NAME(${'$'}roomId: ID!) { stopStream(roomId: ${'$'}roomId) }"

    /**
     * Builds a test Data from the values set in block plus resolver-made values for the rest,
     * parsed with this operation's selections and response adapter.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = { },
    ) = buildData(
        StopStreamMutation_ResponseAdapter.Data,
        StopStreamMutationSelections.__root,
        "Mutation",
        GlobalBuilder.buildMutation(block),
        resolver,
        __CustomScalarAdapters
    )
  }
}
