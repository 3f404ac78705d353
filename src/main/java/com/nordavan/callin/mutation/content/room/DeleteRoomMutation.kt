/*
 * Describes the DeleteRoom GraphQL mutation for Apollo Kotlin: it sends one room id and parses a
 * single Boolean reply. serializeVariables writes the variable, adapter() reads the reply, and the
 * companion holds the constant strings and a Data factory for building replies without a network.
 */
package com.nordavan.callin.mutation.content.room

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
import com.nordavan.callin.mutation.content.room.adapter.DeleteRoomMutation_ResponseAdapter
import com.nordavan.callin.mutation.content.room.adapter.DeleteRoomMutation_VariablesAdapter
import com.nordavan.callin.mutation.content.room.selections.DeleteRoomMutationSelections
import com.nordavan.callin.type.MutationBuilder
import com.nordavan.callin.type.__CustomScalarAdapters
import com.nordavan.callin.type.__Schema
import com.nordavan.callin.type.buildMutation

data class DeleteRoomMutation(
  val roomId: String,
) : Mutation<DeleteRoomMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The Kotlin property is roomId and the document declares $roomId, passing it as the id
   * argument; the variables adapter must write it under roomId.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeleteRoomMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeleteRoomMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.nordavan.callin.type.Mutation.type
  ).selections(DeleteRoomMutationSelections.__root).build()

  /**
   * The reply is only a Boolean, so no room fields come back after deletion.
   */
  data class Data(
    val deleteRoom: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "6f1f1c2aeb77704267b699b64467e61eb9ab53f690f5b500539a835dfc10a9d5"

    val OPERATION_DOCUMENT: String
      get() = "mutation DeleteRoom(\$roomId: ID!) { deleteRoom(id: \$roomId) }"

    const val OPERATION_NAME: String = "DeleteRoom"

    /**
     * Same factory shape as CreateRoomMutation.Data: the block may set deleteRoom, and the
     * resolver supplies it when the block does not.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ) = buildData(
      DeleteRoomMutation_ResponseAdapter.Data,
      DeleteRoomMutationSelections.__root,
      "Mutation",
      GlobalBuilder.buildMutation(block),
      resolver,
      __CustomScalarAdapters
    ) as Data
  }
}
