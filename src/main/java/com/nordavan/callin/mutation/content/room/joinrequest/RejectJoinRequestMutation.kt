/*
 * Sends a GraphQL mutation that rejects one join request by its ID and returns the request's new
 * status, its id and the id of its room. Apollo reads id, document and name to send the operation.
 * It calls serializeVariables to write joinRequestId through the variables adapter, and uses
 * adapter and rootField to turn the reply into the nested Data, RejectJoinRequest and Room
 * classes. The companion's Data function builds a fake reply from a resolver and a builder block.
 */
package com.nordavan.callin.mutation.content.room.joinrequest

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
import com.nordavan.callin.mutation.content.room.joinrequest.adapter.RejectJoinRequestMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.joinrequest.adapter.RejectJoinRequestMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.joinrequest.selections.RejectJoinRequestMutationSelections
import com.nordavan.callin.type.JoinRequestStatus
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

@Suppress("NAME_SHADOWING", "DEPRECATION")
data class RejectJoinRequestMutation(
  val joinRequestId: String
) : Mutation<RejectJoinRequestMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes this instance's joinRequestId as the single $joinRequestId variable that the document
   * declares as ID!.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RejectJoinRequestMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RejectJoinRequestMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as the schema's Mutation type, so Apollo gets the same
   * field tree that the document selects.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.nordavan.callin.type.Mutation.type).selections(RejectJoinRequestMutationSelections.__root).build()

  /**
   * All response fields are non-null, matching the selection set status id room { id }.
   */
  data class Data(
    val rejectJoinRequest: RejectJoinRequest
  ) : Mutation.Data

  data class RejectJoinRequest(
    val status: JoinRequestStatus,
    val id: String,
    val room: Room
  )

  data class Room(
    val id: String
  )

  companion object {
    const val OPERATION_ID: String =
        "f84156732a5e3fce30d697b160d4b320b68a168978561a1d51e5074ff37fbd51"

    /**
     * The ${"$"} template produces a literal dollar sign, so the text reads $joinRequestId. This
     * field list must stay in step with the data classes and the response adapter.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation RejectJoinRequest(${"$"}joinRequestId: ID!) { rejectJoinRequest(joinRequestId: ${"$"}joinRequestId) { status id room { id } } }"

    const val OPERATION_NAME: String = "RejectJoinRequest"

    /**
     * Builds fake response data for this mutation.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {}
    ): RejectJoinRequestMutation.Data {
      // Resolves the root selections against the Mutation map built from block, lets the resolver
      // fill any field the block leaves unset, and then reads the result back through the response
      // adapter.
      return buildData(RejectJoinRequestMutation_ResponseAdapter.Data, RejectJoinRequestMutationSelections.__root,
          "Mutation", GlobalBuilder.buildMutation(block),
          resolver, __CustomScalarAdapters)
    }
  }
}
