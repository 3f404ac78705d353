/*
 * Describes the response shape of removeCanvasMediaFromRoom as Apollo compiled selections: a
 * non-null Room field taking canvasMediaId and roomId, with a sub-selection that reuses the room
 * item fragment selections.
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

public object RemoveCanvasMediaFromRoomMutationSelections {
  /**
   * Kept above __root because object properties initialize in order and __root would otherwise
   * embed a null list; __typename lets the Room fragment, with Room as its sole possible type, be
   * matched.
   */
  private val __removeCanvasMediaFromRoom: List<CompiledSelection> = listOf(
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
   * Both arguments bind by name to operation variables, so canvasMediaId and roomId must match
   * what the mutation document declares.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "removeCanvasMediaFromRoom",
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
    )).selections(__removeCanvasMediaFromRoom).build()
  )
}
