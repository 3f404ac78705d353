/*
 * Describes, as Apollo compiled selections, the response shape of the single clip query: one
 * non-null clip chosen by the clipId variable, whose fields come from the shared clip item
 * selections.
 */
package com.nordavan.callin.query.content.clip.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.ClipItemSelections
import com.nordavan.callin.type.Clip
import com.nordavan.callin.type.GraphQLString

object ClipQuerySelections {
  /**
   * The __typename field is selected beside the fragment so that each response object names its
   * type, and the fragment applies only when that type is Clip.
   */
  private val __clip = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Clip",
      possibleTypes = listOf(
        "Clip"
      )
    ).selections(ClipItemSelections.__root).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "clip",
      type = Clip.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("id", CompiledVariable("clipId")).build()
    )).selections(__clip).build()
  )
}
