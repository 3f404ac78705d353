/*
 * Defines the force-mute mutation as an Apollo operation: it holds the two ids, supplies the
 * document text, operation id and name, and hands serialization to the separate variables and
 * response adapters. Apollo calls serializeVariables to write the request variables and adapter()
 * to parse the data object of the reply into Data. rootField() and the Data test builder both
 * reuse the same compiled selections, so the document, the selections and the adapters must all
 * describe the same single field.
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
import com.nordavan.callin.mutation.content.room.participant.adapter.ForceMuteParticipantMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.participant.adapter.ForceMuteParticipantMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.participant.selections.ForceMuteParticipantMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

/**
 * Mutation with two arguments, both sent as non-null ID variables. The response is a single
 * Boolean field.
 */
data class ForceMuteParticipantMutation(
  val participantId: String,
  val roomId: String,
) : Mutation<ForceMuteParticipantMutation.Data> {
  /**
   * Apollo can send this id instead of the full document when persisted queries are used. It must
   * stay in step with the document text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * OPERATION_NAME matches the operation name written in the document text, ForceMuteParticipant.
   */
  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Delegates to the variables adapter, which writes participantId and roomId as keys into an
    // object the caller has already begun.
    ForceMuteParticipantMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so the wrapper begins and ends the response object around the
   * field-level reading and writing.
   */
  override fun adapter(): Adapter<Data> =
      ForceMuteParticipantMutation_ResponseAdapter.Data.obj()

  /**
   * Describes the response shape rooted at the Mutation type, so the cache can map fields without
   * parsing the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.nordavan.callin.type.Mutation.type
  )
  .selections(ForceMuteParticipantMutationSelections.__root)
  .build()

  /**
   * Holds the one Boolean from the reply; the non-null type means it always has a value once
   * built.
   */
  data class Data(
    val forceMuteParticipant: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "5fae30ce4466b1b04f7fb5b5823133a38a5c5ef61dd094bdf0f146dbca3cd9d1"

    const val OPERATION_NAME: String = "ForceMuteParticipant"

    /**
     * The ${'$'} escapes emit a literal dollar sign, so Kotlin does not read $participantId as a
     * string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation ForceMuteParticipant(${'$'}participantId: ID!, ${'$'}roomId: ID!) { forceMuteParticipant(participantId: ${'$'}participantId, roomId: ${'$'}roomId) }"

    /**
     * Builds test data. Fields set in block take priority, and any left unset are filled by the
     * resolver, which by default draws from the whole schema.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {}
    ): Data = buildData(
      ForceMuteParticipantMutation_ResponseAdapter.Data,
      ForceMuteParticipantMutationSelections.__root,
      "Mutation",
      GlobalBuilder.buildMutation(block),
      resolver,
      __CustomScalarAdapters,
    )

}
}
