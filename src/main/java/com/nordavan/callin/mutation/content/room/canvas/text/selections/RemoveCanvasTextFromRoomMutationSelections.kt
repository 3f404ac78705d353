/*
 * Describes the selection of the removeCanvasTextFromRoom mutation with Apollo's compiled types: a
 * non-null Room field fed by the canvasTextId and roomId variables, returning __typename and the
 * RoomItemSelections fields through a fragment on Room, the same shape as the add mutation in this
 * package.
 */
package com.nordavan.callin.mutation.content.room.canvas.text.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.RoomItemSelections
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.Room

public object RemoveCanvasTextFromRoomMutationSelections {
  /**
   * Placed before __root because object properties initialize in order and __root reads this list.
   */
  private val __removeCanvasTextFromRoom: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Room",
      possibleTypes = listOf("Room")
    )
    .selections(RoomItemSelections.__root)
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "removeCanvasTextFromRoom",
      type = Room.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "canvasTextId",
        value = CompiledVariable("canvasTextId")
        ).build(),
      CompiledArgument.Builder(
        name = "roomId",
        value = CompiledVariable("roomId")
        ).build()))
    .selections(__removeCanvasTextFromRoom)
    .build()
  )
}
