/*
 * Describes the single-room query: room(id: $roomId) selecting __typename and the RoomItem
 * fragment fields.
 */
package com.nordavan.callin.query.content.room.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.RoomItemSelections
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.Room

object RoomQuerySelections {
  /**
   * Has to be declared before __root, because object properties are initialized in declaration
   * order.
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

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
            name = "room",
            type = Room.type.notNull()
        )
        .arguments(
            listOf(
                    CompiledArgument.Builder(
                            name = "id",
                            value = CompiledVariable("roomId")
                        )
                        .build()
                )
        )
        .selections(__room)
        .build()
  )
}
