/*
 * Builds the selection for a canvas media object whose concrete kind is unknown. __typename is
 * always read, then one of three type-conditioned fragments supplies the remaining fields.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLString

object CanvasMediaItemSelections {
  /**
   * Each fragment has a single possible type, so the three never overlap. An object whose
   * __typename is CanvasMediaSound gets only CanvasMediaSoundItemSelections.__root, and one whose
   * __typename matches none of the three gets __typename alone.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CanvasMediaImage",
      possibleTypes = listOf(
        "CanvasMediaImage"
      )
    ).selections(
      selections = CanvasMediaImageItemSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CanvasMediaVideo",
      possibleTypes = listOf(
        "CanvasMediaVideo"
      )
    ).selections(
      selections = CanvasMediaVideoItemSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CanvasMediaSound",
      possibleTypes = listOf(
        "CanvasMediaSound"
      )
    ).selections(
      selections = CanvasMediaSoundItemSelections.__root
    ).build()
  )
}
