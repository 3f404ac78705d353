/*
 * PinChatMessageMutation is an Apollo Mutation that holds its variables and returns the fixed
 * document, name and id. It writes its variables through PinChatMessageMutation_VariablesAdapter
 * and reads the response with PinChatMessageMutation_ResponseAdapter into Data, which holds a
 * single Boolean. rootField places PinChatMessageMutationSelections under a data field of the
 * schema's Mutation type. The companion's Data function builds a Data from a builder block and a
 * fake resolver instead of a server response.
 */
package com.nordavan.callin.mutation.content.room.livechat

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.content.room.livechat.adapter.PinChatMessageMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.livechat.adapter.PinChatMessageMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.livechat.selections.PinChatMessageMutationSelections
import com.nordavan.callin.type.ChatMessageInput
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

/**
 * ttl defaults to Optional.Absent, which Apollo leaves out of the variables, whereas
 * Optional.Present(null) sends an explicit null for the nullable $ttl.
 */
data class PinChatMessageMutation(
  val input: ChatMessageInput,
  val roomId: String,
  val ttl: Optional<Int?> = Optional.Absent
) : Mutation<PinChatMessageMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The adapter receives this whole instance, so the names and order of the written variables are
   * set there rather than here.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PinChatMessageMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads a JSON object around Data's fields.
   */
  override fun adapter(): Adapter<Data> = PinChatMessageMutation_ResponseAdapter.Data.obj()

  /**
   * This is the same selection tree that the companion's Data function hands to buildData.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.nordavan.callin.type.Mutation.type
  ).selections(PinChatMessageMutationSelections.__root).build()

  /**
   * pinChatMessage is a non-null Boolean because the document selects that field as a bare scalar
   * with no sub-selection.
   */
  data class Data(
    val pinChatMessage: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "ff15ac4bd79fdce338af672ee8bde20fc2ed863fc3ca744ca9c904d0d561ff4e"

    const val OPERATION_NAME: String = "PinChatMessage"

    /**
     * This shares the class's name, so Data { } reads like a constructor; with an empty block
     * every field comes from a resolver over the whole schema.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: (MutationBuilder.() -> Unit) = {}
    ): Data = buildData(PinChatMessageMutation_ResponseAdapter.Data,
        PinChatMessageMutationSelections.__root, "Mutation", GlobalBuilder.buildMutation(block), resolver,
        __CustomScalarAdapters)

    /**
     * The dollar signs are escaped so that Kotlin keeps $input, $roomId and $ttl as text; roomId
     * is declared ID! in the document even though the class holds it as a String.
     */
    val OPERATION_DOCUMENT: String =
        "mutation PinChatMessage(\$input: ChatMessageInput!, \$roomId: ID!, \$ttl: Int) { pinChatMessage(input: \$input, roomId: \$roomId, ttl: \$ttl) }"
  }
}
