/*
 * Describes a GraphQL mutation that deletes one template by its id and reads back a single
 * Boolean, through the Apollo Kotlin runtime interfaces. When sending the operation, the client
 * writes the id with serializeVariables and sends the document text. It then parses the reply with
 * adapter(), whose fields match the selection set that rootField() exposes. The companion's Data
 * function builds a response for tests from a fake resolver, so no server is needed.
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
import com.nordavan.callin.mutation.content.template.adapter.DeleteTemplateMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.template.adapter.DeleteTemplateMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.template.selections.DeleteTemplateMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

data class DeleteTemplateMutation(
  val id: String,
) : Mutation<DeleteTemplateMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The variables adapter reads the id from this instance, so the constructor value is exactly
   * what is sent.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = DeleteTemplateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = DeleteTemplateMutation_ResponseAdapter.Data.obj()

  /**
   * Uses the same selection set as the response adapter, so both describe one shape.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.nordavan.callin.type.Mutation.type).selections(DeleteTemplateMutationSelections.__root).build()

  /**
   * Final output from the DeleteTemplateMutation operation
   */
  public data class Data(
    val deleteTemplate: Boolean,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String = "915cf48f87d990832bb636a4e2a7a200eadffd0257ba310ff85546c8fe8a53af"

    /**
     * The escaped dollar signs put a literal $id reference in the text, and ID! requires a
     * non-null value.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation DeleteTemplate(${'$'}id: ID!) { deleteTemplate(id: ${'$'}id) }"

    public const val OPERATION_NAME: String = "DeleteTemplate"

    /**
     * Runs the block on a MutationBuilder, then resolves the selected fields with the resolver to
     * fill in the Data.
     */
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(DeleteTemplateMutation_ResponseAdapter.Data,DeleteTemplateMutationSelections.__root, "Mutation", GlobalBuilder.buildMutation(
        block), resolver, __CustomScalarAdapters)
  }
}
