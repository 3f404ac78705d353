/*
 * Describes the room-list query: rooms(cursor: $cursor, limit: $limit). Each entry selects
 * __typename and the RoomItem fragment, the same selection as the single-room query.
 */
package com.nordavan.callin.query.content.room.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.RoomItemSelections
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.Room

object RoomsQuerySelections {
  /**
   * Applies to each element of the list, not to the list as a whole.
   */
  private val __rooms: List<CompiledSelection> = listOf(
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
            name = "rooms",
            type = Room.type.notNull().list().notNull()
        )
        .arguments(
            listOf(
                    CompiledArgument.Builder(
                            name = "cursor",
                            value = CompiledVariable("cursor")
                        )
                        .build(),
                    CompiledArgument.Builder(
                            name = "limit",
                            value = CompiledVariable("limit")
                        )
                        .build()
                )
        )
        .selections(__rooms)
        .build()
  )
}
