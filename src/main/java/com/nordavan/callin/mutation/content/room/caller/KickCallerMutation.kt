/*
 * Models the KickCaller GraphQL mutation, which sends one KickCallerInput and reads back one
 * Boolean. A client takes the text, name and id from document(), name() and id(), writes the
 * variables through serializeVariables, and parses the reply into Data with the adapter from
 * adapter(). rootField() ties the same selections to the schema's Mutation root type. The
 * companion's Data function builds a Data from a builder block and a fake resolver, with no
 * network call.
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
import com.nordavan.callin.mutation.content.room.caller.adapter.KickCallerMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.caller.adapter.KickCallerMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.caller.selections.KickCallerMutationSelections
import com.nordavan.callin.type.KickCallerInput
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

/**
 * As a data class, two instances with equal input compare equal. The input is non-nullable to
 * match the required KickCallerInput! variable.
 */
data class KickCallerMutation(
  val input: KickCallerInput,
) : Mutation<KickCallerMutation.Data> {
  data class Data(
    val kickCaller: Boolean,
  ) : Mutation.Data

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes the whole instance, so the variables adapter reads input from it.
    KickCallerMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = KickCallerMutation_ResponseAdapter.Data.obj()

  /**
   * Named "data" and typed as the Mutation root, so these selections describe the top of the
   * reply.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.nordavan.callin.type.Mutation.type
  )
  .selections(KickCallerMutationSelections.__root)
  .build()

  companion object {
    const val OPERATION_ID: String =
        "37e96f8d55f2fbc27080719cd98c92dbb7147da7fdc62ee92f21198fec877d7b"

    val OPERATION_DOCUMENT: String
      get() = "mutation KickCaller(${'$'}input: KickCallerInput!) { kickCaller(input: ${'$'}input) }"

    const val OPERATION_NAME: String = "KickCaller"

    /**
     * Builds the response for the type [Data]
     *
     * Generated from :
     * ```
     * mutation KickCaller($input: KickCallerInput!) {
     *   kickCaller(input: $input)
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
        KickCallerMutation_ResponseAdapter.Data,
        KickCallerMutationSelections.__root,
        "Mutation",
        GlobalBuilder.buildMutation {
            // Runs the caller's block with the MutationBuilder as receiver, so a kickCaller it
            // sets wins over the resolver's value.
            this.block()
          },
        resolver,
        __CustomScalarAdapters
    )
  }
}
