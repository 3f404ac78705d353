/*
 * Defines a GraphQL mutation that sends user feedback and gets back a non-null Boolean. The data
 * class carries the operation variables, and serializeVariables writes them through the variables
 * adapter. The response adapter decodes the reply into Data. rootField wraps the compiled
 * selections under the schema's Mutation type, and the companion supplies the operation's id,
 * document and name, along with a factory that builds fake Data.
 */
package com.nordavan.callin.mutation.support

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.support.adapter.GiveFeedbackMutation_ResponseAdapter
import com.nordavan.callin.mutation.support.adapter.GiveFeedbackMutation_VariablesAdapter
import com.nordavan.callin.mutation.support.selections.GiveFeedbackMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation
import java.io.IOException

/**
 * Only feedback is required. The other variables default to Optional.Absent, a separate state from
 * Present(null), so an omitted value can be told apart from an explicit null.
 */
data class GiveFeedbackMutation(
  val feedback: String,
  val rating: Optional<Int?> = Optional.Absent,
  val device: Optional<String?> = Optional.Absent,
  val version: Optional<String?> = Optional.Absent
) : Mutation<GiveFeedbackMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GiveFeedbackMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GiveFeedbackMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.nordavan.callin.type.Mutation.type
  ).
      selections(GiveFeedbackMutationSelections.__root).build()

  data class Data(
    val giveFeedback: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "4c50685a94b8991ea70945ae6a7a0bd7555beba293344a63c85640d31e946227"

    /**
     * This getter rebuilds the string on each call, and each ${'$'} inserts a literal dollar sign
     * so the GraphQL variable markers are not read as Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation GiveFeedback(${'$'}feedback: String!, ${'$'}rating: Int, ${'$'}device: String, ${'$'}version: String) { giveFeedback(feedback: ${'$'}feedback, rating: ${'$'}rating, device: ${'$'}device, version: ${'$'}version) }"

    const val OPERATION_NAME: String = "GiveFeedback"

    /**
     * Builds test Data without a server: block configures a MutationBuilder, and the resolver,
     * which defaults to one over __Schema.all, supplies field values through the response adapter.
     */
    @Throws(IOException::class)
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {}
    ): Data = buildData(GiveFeedbackMutation_ResponseAdapter.Data, GiveFeedbackMutationSelections.__root, "Mutation", GlobalBuilder.buildMutation(block),
        resolver, __CustomScalarAdapters)
  }
}
