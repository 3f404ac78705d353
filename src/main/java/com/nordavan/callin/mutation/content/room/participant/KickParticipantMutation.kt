/*
 * Describes one GraphQL mutation that removes a participant from a room, given the participant and
 * room IDs. The Apollo runtime reads id(), document() and name() to form the request. It calls
 * serializeVariables to write both IDs as JSON, and it parses the reply through adapter() into
 * Data, whose only field is the server's Boolean result. The companion holds the constant
 * operation text and a Data factory that builds sample responses without a server.
 */
package com.nordavan.callin.mutation.content.room.participant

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
import com.nordavan.callin.mutation.content.room.participant.adapter.KickParticipantMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.participant.adapter.KickParticipantMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.participant.selections.KickParticipantMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

data class KickParticipantMutation(
  val participantId: String,
  val roomId: String,
) : Mutation<KickParticipantMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    // Writes participantId and roomId as the operation's variables; both are declared as required
    // ID! values in the document, so each must be present.
    KickParticipantMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() makes the field adapter read and write a whole JSON object around the Data value.
   */
  override fun adapter(): Adapter<Data> = KickParticipantMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.nordavan.callin.type.Mutation.type
  )
    .selections(KickParticipantMutationSelections.__root)
    .build()

  data class Data(
    val kickParticipant: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "0c7b13a4230eba1b4db123ab290fa74db2bb5537427edf2e11a63c78b5759537"

    const val OPERATION_NAME: String = "KickParticipant"

    val OPERATION_DOCUMENT: String
      get() = "mutation KickParticipant(${'$'}participantId: ID!, ${'$'}roomId: ID!) { kickParticipant(participantId: ${'$'}participantId, roomId: ${'$'}roomId) }"

    /**
     * Fields that block does not set are filled in by the resolver, which by default invents
     * values from the schema.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ) = buildData(
      KickParticipantMutation_ResponseAdapter.Data,
      KickParticipantMutationSelections.__root,
      "Mutation",
      GlobalBuilder.buildMutation(block),
      resolver,
      __CustomScalarAdapters,
    )
  }
}
