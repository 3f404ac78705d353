/*
 * Describes, as Apollo compiled selections, the paged clips query: the root clips field takes
 * cursor, filter and limit variables and returns a page holding a cursor, a hasNextPage flag and a
 * list of clips, each built from the shared clip item selections. The lists nest from the inside
 * out. Properties of an object initialize from top to bottom, so __clips1 must stay above __clips,
 * and __clips above __root, or the outer lists would pick up null.
 */
package com.nordavan.callin.query.content.clip.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.list
import com.nordavan.callin.fragment.selections.ClipItemSelections
import com.nordavan.callin.type.Clip
import com.nordavan.callin.type.ClipPage
import com.nordavan.callin.type.GraphQLBoolean
import com.nordavan.callin.type.GraphQLString

object ClipsQuerySelections {
  private val __clips1 = listOf(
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

  /**
   * The cursor may be null, but hasNextPage, the clips list and every element of that list are
   * non-null.
   */
  private val __clips = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "hasNextPage",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "clips",
      type = Clip.type.notNull().list().notNull()
    ).selections(__clips1).build()
  )

  /**
   * Each argument binds a schema argument to the query variable of the same name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "clips",
      type = ClipPage.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("cursor", CompiledVariable("cursor")).build(),
      CompiledArgument.Builder("filter", CompiledVariable("filter")).build(),
      CompiledArgument.Builder("limit", CompiledVariable("limit")).build()
    )).selections(__clips).build()
  )
}
