/*
 * Describes the response shape of the addCanvasMediaToRoom mutation as Apollo compiled selections:
 * one non-null Room field fed by two variables, whose sub-selection reuses the shared room item
 * fragment selections.
 */
package com.nordavan.callin.mutation.content.room.canvas.media.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.RoomItemSelections
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.Room

public object AddCanvasMediaToRoomMutationSelections {
  /**
   * Must stay above __root because object properties initialize top to bottom, so __root would
   * otherwise capture this list while it is still null; the __typename field is what lets the Room
   * fragment, whose only possible type is Room, be matched.
   */
  private val __addCanvasMediaToRoom: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Room",
      possibleTypes = listOf(
        "Room"
      )
    ).selections(
      selections = RoomItemSelections.__root
    ).build()
  )

  /**
   * Each argument points at an operation variable by name, so canvasMediaId and roomId must match
   * the variables the mutation declares.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addCanvasMediaToRoom",
      type = Room.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "canvasMediaId",
        value = CompiledVariable("canvasMediaId")
      ).build(),
      CompiledArgument.Builder(
        name = "roomId",
        value = CompiledVariable("roomId")
      ).build()
    )).selections(__addCanvasMediaToRoom).build()
  )
}
