/*
 * Models the MoveCallerUp GraphQL mutation: it takes a MoveCallerUpInput as its only variable and
 * expects one Boolean field back. Apollo reads the operation text, name and opaque id from the
 * companion constants through the three overrides. It then serializes the input via
 * serializeVariables and decodes the response through the adapter into Data. The companion's Data
 * builder makes a Data locally from a MutationBuilder block, and a resolver fills any leaf the
 * block leaves unset.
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
import com.nordavan.callin.mutation.content.room.caller.adapter.MoveCallerUpMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.caller.adapter.MoveCallerUpMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.caller.selections.MoveCallerUpMutationSelections
import com.nordavan.callin.type.MoveCallerUpInput
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

/**
 * Equality and hashing come from input alone, since it is the only constructor property.
 */
data class MoveCallerUpMutation(
  val input: MoveCallerUpInput,
) : Mutation<MoveCallerUpMutation.Data> {
  /**
   * The single moveCallerUp field matches the only selection in OPERATION_DOCUMENT.
   */
  data class Data(
    val moveCallerUp: Boolean,
  ) : Mutation.Data

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    MoveCallerUpMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the response adapter for Data as an object adapter.
   */
  override fun adapter(): Adapter<Data> = MoveCallerUpMutation_ResponseAdapter.Data.obj()

  /**
   * Uses the same selections object that the Data builder below passes to buildData, so both see
   * one field set.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.nordavan.callin.type.Mutation.type
  )
  .selections(MoveCallerUpMutationSelections.__root)
  .build()

  companion object {
    const val OPERATION_ID: String =
        "48e6f6bd6983870f05bd08f4500a2ce4e35fa090a5fc05921b0dafdb5af10965"

    val OPERATION_DOCUMENT: String
      get() = "mutation MoveCallerUp(${'$'}input: MoveCallerUpInput!) { moveCallerUp(input: ${'$'}input) }"

    const val OPERATION_NAME: String = "MoveCallerUp"

    /**
     * Builds the response for the type [Data]
     *
     * Generated from :
     * ```
     * mutation MoveCallerUp($input: MoveCallerUpInput!) {
     *   moveCallerUp(input: $input)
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
        MoveCallerUpMutation_ResponseAdapter.Data,
        MoveCallerUpMutationSelections.__root,
        "Mutation",
        GlobalBuilder.buildMutation {
            // Invokes the caller's block on the builder; with the default empty block, the
            // resolver supplies moveCallerUp.
            this.block()
          },
        resolver,
        __CustomScalarAdapters
    )
  }
}
