/*
 * Describes the CompleteDeliverable mutation, which sends a single required ID and receives a
 * Boolean result. Its control path matches other operations of this shape: identity strings come
 * from the companion, serializeVariables hands the id to a dedicated variables adapter, and
 * adapter() turns the response JSON into Data. rootField() attaches the compiled selections to the
 * Mutation root type. A companion Data factory builds a Data from a builder block and a fake
 * resolver without a network round trip.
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
import com.nordavan.callin.mutation.campaign.adapter.CompleteDeliverableMutation_ResponseAdapter
import com.nordavan.callin.mutation.campaign.adapter.CompleteDeliverableMutation_VariablesAdapter
import com.nordavan.callin.mutation.campaign.selections.CompleteDeliverableMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

/**
 * Equality and hashing depend only on id, so two requests for the same deliverable compare equal.
 */
data class CompleteDeliverableMutation(
  val id: String,
) : Mutation<CompleteDeliverableMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The variables adapter reads id from this object and writes it to the writer with the given
   * scalar adapters.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = CompleteDeliverableMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Response parsing reads the result into completeDeliverable through the object-wrapped adapter.
   */
  override fun adapter(): Adapter<Data> = CompleteDeliverableMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.nordavan.callin.type.Mutation.type)
      .selections(CompleteDeliverableMutationSelections.__root).build()

  data class Data(
    val completeDeliverable: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "a6caf9651d2828037165bbffb73ce893374a577801cf4b1542c13c9137ceaf3d"

    /**
     * The getter returns the same text on each access, and the escaped dollar signs keep $id as a
     * GraphQL variable rather than a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation CompleteDeliverable(\$id: ID!) { CompleteDeliverable(id: \$id) }"

    const val OPERATION_NAME: String = "CompleteDeliverable"

    /**
     * With no arguments, the resolver covers every schema type and the empty block leaves all
     * values to it.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(CompleteDeliverableMutation_ResponseAdapter.Data, CompleteDeliverableMutationSelections.__root,
        "Mutation", GlobalBuilder.buildMutation(block), resolver, __CustomScalarAdapters)
  }
}
