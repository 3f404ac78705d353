/*
 * Describes the response shape of the rejectJoinRequest mutation as nested Apollo compiled
 * selections, in the same form as approval. __room supplies the room field of __rejectJoinRequest,
 * which sits under __root. The joinRequestId variable is bound as the field's argument. Each child
 * list is declared first because object properties initialize in declaration order.
 */
package com.nordavan.callin.mutation.content.room.joinrequest.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLID
import com.nordavan.callin.type.JoinRequest
import com.nordavan.callin.type.JoinRequestStatus
import com.nordavan.callin.type.Room

object RejectJoinRequestMutationSelections {
  /**
   * Only the room's id is selected for the rejected request's room.
   */
  private val __room: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * The result holds the new status and the request id, each non-null, plus a room reduced to its
   * id.
   */
  private val __rejectJoinRequest: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "status",
        type = JoinRequestStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "room",
        type = Room.type.notNull()
    ).selections(__room).build()
  )

  /**
   * The joinRequestId argument is read from the operation variables when the selection is
   * evaluated.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "rejectJoinRequest",
        type = JoinRequest.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
          name = "joinRequestId",
          value = CompiledVariable("joinRequestId")
      ).build()
    )).selections(__rejectJoinRequest).build()
  )
}
