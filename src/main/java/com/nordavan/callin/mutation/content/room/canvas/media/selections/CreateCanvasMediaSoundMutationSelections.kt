/*
 * Describes the response shape of createCanvasMediaSound as Apollo compiled selections: a single
 * input variable and a non-null CanvasMediaSound result, read through the shared CanvasMedia item
 * fragment selections.
 */
package com.nordavan.callin.mutation.content.room.canvas.media.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.CanvasMediaItemSelections
import com.nordavan.callin.type.CanvasMediaSound
import com.nordavan.callin.type.GraphQLString

public object CreateCanvasMediaSoundMutationSelections {
  /**
   * Declared ahead of __root so it is already built when __root captures it; __typename decides
   * whether the CanvasMedia fragment applies, and CanvasMediaSound is one of its three possible
   * types.
   */
  private val __createCanvasMediaSound: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CanvasMedia",
      possibleTypes = listOf(
        "CanvasMediaImage",
        "CanvasMediaVideo",
        "CanvasMediaSound"
      )
    ).selections(
      selections = CanvasMediaItemSelections.__root
    ).build()
  )

  /**
   * The input argument binds by name to the operation variable input, so the string must match the
   * name the mutation declares.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createCanvasMediaSound",
      type = CanvasMediaSound.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    )).selections(__createCanvasMediaSound).build()
  )
}
