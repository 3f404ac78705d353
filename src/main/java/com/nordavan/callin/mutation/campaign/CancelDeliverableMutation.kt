/*
 * Describes the CancelDeliverable mutation, which takes one non-null ID and answers with a
 * Boolean. A client reads id(), document() and name() to build the request and calls
 * serializeVariables to write the id through the variables adapter. It then parses the reply with
 * adapter() into Data, while rootField() gives the selection tree rooted at the schema's Mutation
 * type. The companion keeps the constant identity strings and a factory that builds Data from a
 * fake resolver instead of a server reply.
 */
package com.nordavan.callin.mutation.campaign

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
import com.nordavan.callin.mutation.campaign.adapter.CancelDeliverableMutation_ResponseAdapter
import com.nordavan.callin.mutation.campaign.adapter.CancelDeliverableMutation_VariablesAdapter
import com.nordavan.callin.mutation.campaign.selections.CancelDeliverableMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

/**
 * Being a data class, two instances with the same id are equal and hash alike.
 */
data class CancelDeliverableMutation(
  val id: String,
) : Mutation<CancelDeliverableMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Variables are written by the separate adapter, which reads id from this instance.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = CancelDeliverableMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the Data adapter so it parses the response as a JSON object.
   */
  override fun adapter(): Adapter<Data> = CancelDeliverableMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.nordavan.callin.type.Mutation.type)
      .selections(CancelDeliverableMutationSelections.__root).build()

  data class Data(
    val cancelDeliverable: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "1c5ab88a91680aa721f9e2e851791d2fb0429e3cbed3a5cad03b46ba8c53e0d8"

    /**
     * The backslashes keep $id literal in the Kotlin string, so the document sends the GraphQL
     * variable reference.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation CancelDeliverable(\$id: ID!) { CancelDeliverable(id: \$id) }"

    const val OPERATION_NAME: String = "CancelDeliverable"

    /**
     * Builds a Data by pairing the response adapter and root selections with the Mutation builder
     * block, and uses the resolver, by default one over all schema types, to produce values.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(CancelDeliverableMutation_ResponseAdapter.Data, CancelDeliverableMutationSelections.__root,
        "Mutation", GlobalBuilder.buildMutation(block), resolver, __CustomScalarAdapters)
  }
}
