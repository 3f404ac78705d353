/*
 * Defines the CreateLoginUrl mutation for Apollo Kotlin, which carries one CreateLoginUrlInput
 * variable. The variables adapter writes that variable. The response adapter parses the reply into
 * Data, which holds the createLoginUrl string.
 */
package com.nordavan.callin.mutation.auth.rumble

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
import com.nordavan.callin.mutation.auth.rumble.adapter.CreateLoginUrlMutation_ResponseAdapter
import com.nordavan.callin.mutation.auth.rumble.adapter.CreateLoginUrlMutation_VariablesAdapter
import com.nordavan.callin.mutation.auth.rumble.selections.CreateLoginUrlMutationSelections
import com.nordavan.callin.type.CreateLoginUrlInput
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

public data class CreateLoginUrlMutation(
  public val input: CreateLoginUrlInput,
) : Mutation<CreateLoginUrlMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter, handing it this instance as the source of the variable
   * values.
   */
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    CreateLoginUrlMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = CreateLoginUrlMutation_ResponseAdapter.Data.obj()

  /**
   * Wraps the selections under a data field typed as the schema's Mutation root, so parsing starts
   * at the top-level response object.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.nordavan.callin.type.Mutation.type
  )
  .selections(CreateLoginUrlMutationSelections.__root)
  .build()

  public data class Data(
    public val createLoginUrl: String,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "b4ddca654577f944bc2e31d30dbc3ccf477debb2d93c2abbd32b877cdb3da4f2"

    /**
     * A getter rebuilds the string on each read, and each ${'$'} yields the literal dollar sign of
     * the GraphQL variable $input.
     */
    public val OPERATION_DOCUMENT: String
      get() =
          "mutation CreateLoginUrl(${'$'}input: CreateLoginUrlInput!) { createLoginUrl(input: ${'$'}input) }"

    public const val OPERATION_NAME: String = "CreateLoginUrl"

    /**
     * Builds Data without a server. The block fills a MutationBuilder, and buildData walks the
     * root selections against the Mutation type. The resolver, which by default covers the whole
     * schema, supplies the values the block leaves unset.
     */
    public fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
        block: MutationBuilder.() -> Unit = {}): Data {
      return buildData(
        CreateLoginUrlMutation_ResponseAdapter.Data,
        CreateLoginUrlMutationSelections.__root,
        "Mutation",
        GlobalBuilder.buildMutation(block),
        resolver,
        __CustomScalarAdapters,
      )
    }
  }
}
