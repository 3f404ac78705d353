/*
 * Builds a GraphQL mutation that sends one UpdateQueueInput to updateQueue and gets back a single
 * Boolean. The interface methods return the companion's id, document and name. serializeVariables
 * writes the input, and adapter() reads the reply into Data. Data has no nested classes because
 * the result is a scalar.
 */
package com.nordavan.callin.mutation.content.room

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
import com.nordavan.callin.mutation.content.room.adapter.UpdateQueueMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.adapter.UpdateQueueMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.selections.UpdateQueueMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.UpdateQueueInput
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

data class UpdateQueueMutation(
  val input: UpdateQueueInput,
) : Mutation<UpdateQueueMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Only the input property is written, under the $input variable that the document declares.
    UpdateQueueMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateQueueMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.nordavan.callin.type.Mutation.type
  ).selections(UpdateQueueMutationSelections.__root).build()

  /**
   * The document selects updateQueue with no sub-selection, so the reply holds just this non-null
   * Boolean.
   */
  data class Data(
    val updateQueue: Boolean,
  ) : Mutation.Data

  /**
   * The Data function builds a Data value without a server. The block sets fields on a
   * MutationBuilder, and the resolver fills in any field left unset, here only updateQueue.
   */
  companion object {
    const val OPERATION_ID: String =
        "d065cf2dfaec8b65eebbd1c2f9dea3b5668478e8dc3a46e4c40ed8b9803bb96a"

    /**
     * \$ escapes the dollar sign in the Kotlin string, so $input reaches the server as a GraphQL
     * variable and is not treated as a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation UpdateQueue(\$input: UpdateQueueInput!) { updateQueue(input: \$input) }"

    const val OPERATION_NAME: String = "UpdateQueue"

    // Builds response data from a fake resolver, e.g. for tests.
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): UpdateQueueMutation.Data = buildData(
      UpdateQueueMutation_ResponseAdapter.Data,
      UpdateQueueMutationSelections.__root,
      "Mutation",
      GlobalBuilder.buildMutation(
          block
      ),
      resolver,
      __CustomScalarAdapters
    )
  }
}
