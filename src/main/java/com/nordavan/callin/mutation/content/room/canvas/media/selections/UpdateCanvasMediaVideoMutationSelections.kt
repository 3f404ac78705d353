/*
 * Describes the response shape of updateCanvasMediaVideo as Apollo compiled selections: id and
 * input variables and a non-null CanvasMediaVideo result, read through the shared CanvasMedia item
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
import com.nordavan.callin.type.CanvasMediaVideo
import com.nordavan.callin.type.GraphQLString

public object UpdateCanvasMediaVideoMutationSelections {
  /**
   * Must precede __root because object properties initialize top to bottom; __typename lets the
   * CanvasMedia fragment be matched, and CanvasMediaVideo is one of the three types it lists.
   */
  private val __updateCanvasMediaVideo: List<CompiledSelection> = listOf(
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
   * Both arguments reference operation variables by name; the result's fields come only from
   * __typename and the fragment selections in the list above.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateCanvasMediaVideo",
      type = CanvasMediaVideo.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      ).build(),
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    )).selections(__updateCanvasMediaVideo).build()
  )
}
