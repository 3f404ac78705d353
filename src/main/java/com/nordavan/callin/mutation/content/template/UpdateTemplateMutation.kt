/*
 * Describes a GraphQL mutation that changes an existing template, chosen by id, with an
 * UpdateTemplateInput, and reads back a single Boolean. When sending the operation, the client
 * calls serializeVariables to write both the id and the input, then sends the document text. It
 * parses the reply with adapter(), whose fields match the selection set that rootField() returns.
 * The companion's Data function builds a response for tests from a fake resolver instead of a
 * server.
 */
package com.nordavan.callin.mutation.content.template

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
import com.nordavan.callin.mutation.content.template.adapter.UpdateTemplateMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.template.adapter.UpdateTemplateMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.template.selections.UpdateTemplateMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.UpdateTemplateInput
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

data class UpdateTemplateMutation(
  val id: String,
  val input: UpdateTemplateInput,
) : Mutation<UpdateTemplateMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The variables adapter writes the id and the input from this instance, so a change to either
   * field changes what is sent.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = UpdateTemplateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = UpdateTemplateMutation_ResponseAdapter.Data.obj()

  /**
   * Uses the same selection set as the response adapter, so the two describe one shape.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.nordavan.callin.type.Mutation.type).selections(UpdateTemplateMutationSelections.__root).build()

  /**
   * Final output from the UpdateTemplateMutation operation
   */
  public data class Data(
    val updateTemplate: Boolean,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String = "257d028b50a9a2ae58cd3b10c0ea49971b6e9945c5bdbb4e3bc01aa57646eba3"

    /**
     * The escaped dollar signs produce the literal $id and $input references, and both are marked
     * non-null with !.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation UpdateTemplate(${'$'}id: ID!, ${'$'}input: UpdateTemplateInput!) { updateTemplate(id: ${'$'}id, input: ${'$'}input) }"

    public const val OPERATION_NAME: String = "UpdateTemplate"

    /**
     * Runs the block on a MutationBuilder, then resolves the selected fields with the resolver to
     * build the Data.
     */
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(UpdateTemplateMutation_ResponseAdapter.Data,UpdateTemplateMutationSelections.__root, "Mutation", GlobalBuilder.buildMutation(
        block), resolver, __CustomScalarAdapters)
  }
}
