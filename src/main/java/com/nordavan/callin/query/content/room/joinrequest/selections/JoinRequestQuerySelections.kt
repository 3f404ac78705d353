/*
 * Describes the field tree of the join-request query for the Apollo runtime. It asks for
 * joinRequest(joinRequestId: $joinRequestId) with __typename, the JoinRequestItem fragment and a
 * room field. The room field carries its own __typename and the RoomItem fragment.
 */
package com.nordavan.callin.query.content.room.joinrequest.selections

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

object JoinRequestQuerySelections {
  /**
   * Declared before the lists that use it, because object properties are initialized top to
   * bottom. Moving it below __joinRequest would hand a null into that list.
   */
  private val __room: List<CompiledSelection> = listOf(
    CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
    CompiledFragment.Builder(
            typeCondition = "Room",
            possibleTypes = listOf(
                "Room"
            )
        )
        .selections(
            selections = RoomItemSelections.__root
        )
        .build()
  )

  /**
   * Every field here is non-null, which matches the !! checks in the response adapter.
   */
  private val __joinRequest: List<CompiledSelection> = listOf(
    CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
    CompiledFragment.Builder(
            typeCondition = "JoinRequest",
            possibleTypes = listOf(
                "JoinRequest"
            )
        )
        .selections(
            selections = JoinRequestItemSelections.__root
        )
        .build(),
    CompiledField.Builder(
            name = "room",
            type = Room.type.notNull()
        )
        .selections(__room)
        .build()
  )

  /**
   * The query has one root field. Its joinRequestId argument takes its value from the operation
   * variable of the same name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
            name = "joinRequest",
            type = JoinRequest.type.notNull()
        )
        .arguments(
            listOf(
                    CompiledArgument.Builder(
                            name = "joinRequestId",
                            value = CompiledVariable("joinRequestId")
                        )
                        .build()
                )
        )
        .selections(__joinRequest)
        .build()
  )
}
