/*
 * Describes the response shape of the approveJoinRequest mutation as a tree of Apollo compiled
 * selections. The private lists nest from the bottom up. __room feeds the room field of
 * __approveJoinRequest, and that list hangs under __root, which passes the joinRequestId variable
 * as its argument. Object properties initialize in declaration order, so each child list must stay
 * above the list that uses it.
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

object ApproveJoinRequestMutationSelections {
  /**
   * Only the room's id is selected, so this mutation's result carries no other room data.
   */
  private val __room: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Status, id and room are all typed non-null, and room is the only nested object.
   */
  private val __approveJoinRequest: List<CompiledSelection> = listOf(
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
   * The argument is a CompiledVariable, so its value comes from the operation's joinRequestId
   * variable when the selection is evaluated rather than being fixed here.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "approveJoinRequest",
        type = JoinRequest.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
          name = "joinRequestId",
          value = CompiledVariable("joinRequestId")
      ).build()
    )).selections(__approveJoinRequest).build()
  )
}
