/*
 * Describes the CreateTemplate GraphQL mutation, which sends one CreateTemplateInput and gets back
 * a Boolean. The data class supplies the query text, name and id. It writes its input through the
 * variables adapter, reads the result through the response adapter, and exposes the selection tree
 * through rootField. The companion's Data function assembles a result from a builder block without
 * a server response.
 */
package com.nordavan.callin.mutation.content.template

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
import com.nordavan.callin.mutation.content.template.adapter.CreateTemplateMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.template.adapter.CreateTemplateMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.template.selections.CreateTemplateMutationSelections
import com.nordavan.callin.type.CreateTemplateInput
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

public data class CreateTemplateMutation(
  public val input: CreateTemplateInput,
) : Mutation<CreateTemplateMutation.Data> {
  /**
   * Returns the fixed OPERATION_ID constant rather than deriving it from the document, so editing
   * OPERATION_DOCUMENT leaves the id unchanged.
   */
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Writes this instance's input as the request variables via
   * CreateTemplateMutation_VariablesAdapter.
   */
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit =
      CreateTemplateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the Data adapter so the response's object braces are handled around its single
   * field.
   */
  public override fun adapter(): Adapter<Data> = CreateTemplateMutation_ResponseAdapter.Data.obj()

  /**
   * Field "data" of the schema's Mutation type is the root the createTemplate selections hang
   * from.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.nordavan.callin.type.Mutation.type
      ).selections(CreateTemplateMutationSelections.__root).build()

  public data class Data(
    public val createTemplate: Boolean,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "b205863753ccc6bd7e4b6d3dcacbb7a4bdee0b62f6577fe1edc8011dec69e23e"

    /**
     * \$ escapes Kotlin templating, so the text holds a literal $input matching the variable
     * written by serializeVariables.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation CreateTemplate(\$input: CreateTemplateInput!) { createTemplate(input: \$input) }"

    public const val OPERATION_NAME: String = "CreateTemplate"

    /**
     * Builds Data from the selections and a MutationBuilder block, with the resolver supplying any
     * field the block leaves unset. The result is cast to Data.
     */
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = { },
    ): Data = buildData(
      CreateTemplateMutation_ResponseAdapter.Data,
      CreateTemplateMutationSelections.__root,
      "Mutation",
      GlobalBuilder.buildMutation(block),
      resolver,
      __CustomScalarAdapters,
    ) as Data
  }
}
