/*
 * Describes a GraphQL mutation that sends one room ID and expects a single Boolean back. The
 * operation hands its id, document text and name to the client. serializeVariables passes roomId
 * to the variables adapter, and adapter() turns the JSON reply into Data. rootField pairs the
 * schema's Mutation type with the generated selections. The companion holds the fixed constants
 * and a helper that assembles fake Data from a resolver for tests.
 */
package com.nordavan.callin.mutation.content.room.livechat

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.content.room.livechat.adapter.UnpinChatMessageMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.livechat.adapter.UnpinChatMessageMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.livechat.selections.UnpinChatMessageMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

data class UnpinChatMessageMutation(
  val roomId: String,
) : Mutation<UnpinChatMessageMutation.Data> {
  /**
   * Returns the fixed OPERATION_ID string exactly as it is stored, without computing anything.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String =
      OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UnpinChatMessageMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field adapter so that it reads and writes the enclosing JSON object around the
   * single field.
   */
  override fun adapter(): Adapter<Data> =
      UnpinChatMessageMutation_ResponseAdapter.Data.obj()

  /**
   * The root is modelled as a field called "data" of the Mutation type, with the generated
   * selection set beneath it.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.nordavan.callin.type.Mutation.type
  ).selections(UnpinChatMessageMutationSelections.__root).build()

  /**
   * The flag is non-null, so a reply without it cannot be built into Data: the response adapter
   * fails instead.
   */
  data class Data(
    val unpinChatMessage: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "fed74f0c62aa9ca7687b7698ba81994c527b10e315c20f918ae0c9bf7873ce6e"

    const val OPERATION_NAME: String = "UnpinChatMessage"

    /**
     * ${'$'} writes a literal dollar sign, so $roomId stays a GraphQL variable rather than a
     * Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation UnpinChatMessage(${'$'}roomId: ID!) { unpinChatMessage(roomId: ${'$'}roomId) }"

    // Builds fake response data for tests from the schema-based resolver
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): UnpinChatMessageMutation.Data =
        buildData(
          UnpinChatMessageMutation_ResponseAdapter.Data,
          UnpinChatMessageMutationSelections.__root,
          "Mutation",
          GlobalBuilder.buildMutation(block),
          resolver,
          __CustomScalarAdapters,
        )
  }
}
