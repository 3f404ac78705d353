/*
 * Describes the response shape of the createJoinRequest mutation, building it from shared fragment
 * selections rather than listing fields one by one. Both the created request and its room select
 * __typename, then a fragment whose type condition and only possible type match that object. The
 * fragment's fields therefore apply to it. The child lists sit above __root because object
 * properties initialize in declaration order.
 */
package com.nordavan.callin.mutation.content.room.joinrequest.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.JoinRequestItemSelections
import com.nordavan.callin.fragment.selections.RoomItemSelections
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.JoinRequest
import com.nordavan.callin.type.Room

object CreateJoinRequestMutationSelections {
  /**
   * __typename is requested next to the fragment because a CompiledFragment's fields apply only
   * when the object's type is in possibleTypes, which here holds just Room.
   */
  private val __room: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "Room",
        possibleTypes = listOf("Room")
    ).selections(RoomItemSelections.__root).build()
  )

  /**
   * Besides the JoinRequestItemSelections fragment, room is selected explicitly and filled with
   * RoomItemSelections, so the result always includes the room's item fields under room.
   */
  private val __createJoinRequest: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "JoinRequest",
        possibleTypes = listOf("JoinRequest")
    ).selections(JoinRequestItemSelections.__root).build(),
    CompiledField.Builder(
        name = "room",
        type = Room.type.notNull()
    ).selections(__room).build()
  )

  /**
   * Unlike approve and reject, which take a joinRequestId, creation takes its arguments as one
   * input variable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "createJoinRequest",
        type = JoinRequest.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
          name = "input",
          value = CompiledVariable("input")
      ).build()
    )).selections(__createJoinRequest).build()
  )
}
