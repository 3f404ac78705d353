/*
 * Describes one GraphQL mutation that mutes a participant in a room, identified by participant and
 * room IDs. Requests take their identifier, text and name from the companion constants, and
 * serializeVariables writes the two IDs. The reply is decoded by adapter() into Data holding the
 * Boolean muteParticipant result. rootField pairs the selection set with the schema's Mutation
 * type, and the companion's Data factory produces test responses offline.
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
import com.nordavan.callin.mutation.content.room.participant.adapter.MuteParticipantMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.participant.adapter.MuteParticipantMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.participant.selections.MuteParticipantMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

data class MuteParticipantMutation(
  val participantId: String,
  val roomId: String,
) : Mutation<MuteParticipantMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    // Passes this instance, so both constructor properties become the JSON variables participantId
    // and roomId.
    MuteParticipantMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = MuteParticipantMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data", is typed as the schema Mutation, and carries the same root
   * selections that the Data factory uses.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.nordavan.callin.type.Mutation.type
  )
    .selections(MuteParticipantMutationSelections.__root)
    .build()

  data class Data(
    val muteParticipant: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "8e520b8ac23b0885496389f91c35922fb2fa644afb30e3e05fbfcd79dee8ccae"

    const val OPERATION_NAME: String = "MuteParticipant"

    val OPERATION_DOCUMENT: String
      get() = "mutation MuteParticipant(${'$'}participantId: ID!, ${'$'}roomId: ID!) { muteParticipant(participantId: ${'$'}participantId, roomId: ${'$'}roomId) }"

    /**
     * buildData shapes the block's values through the response adapter against the root
     * selections, and the resolver supplies any field left unset.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ) = buildData(
      MuteParticipantMutation_ResponseAdapter.Data,
      MuteParticipantMutationSelections.__root,
      "Mutation",
      GlobalBuilder.buildMutation(block),
      resolver,
      __CustomScalarAdapters,
    )
  }
}
