/*
 * Describes, with Apollo's compiled selection types, what the addCanvasTextToRoom mutation asks
 * for: one non-null Room field taking canvasTextId and roomId from variables of the same names,
 * and inside it __typename plus the RoomItemSelections fields under a Room type condition.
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

public object AddCanvasTextToRoomMutationSelections {
  /**
   * Declared before __root because object properties are initialized top to bottom; __root reads
   * this list and would get null if the two were swapped.
   */
  private val __addCanvasTextToRoom: List<CompiledSelection> = listOf(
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
      name = "addCanvasTextToRoom",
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
    .selections(__addCanvasTextToRoom)
    .build()
  )
}
