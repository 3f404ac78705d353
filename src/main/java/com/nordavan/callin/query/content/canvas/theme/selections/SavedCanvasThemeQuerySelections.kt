/*
 * Builds the selection tree of the saved-canvas-themes query from the bottom up: __themes, then
 * __savedCanvasThemes, then the public __root. Each parent passes the child list to selections().
 * The private vals must be declared above __root because a Kotlin object initializes its
 * properties top-down. Type wrappers mirror GraphQL nullability, so the response adapter's !!
 * checks match the notNull() fields.
 */
package com.nordavan.callin.query.content.canvas.theme.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.CanvasThemeItemSelections
import com.nordavan.callin.type.CanvasTheme
import com.nordavan.callin.type.CanvasThemePage
import com.nordavan.callin.type.GraphQLBoolean
import com.nordavan.callin.type.GraphQLString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveExplicitTypeArguments", "UNUSED_VARIABLE", "OPT_IN_USAGE")
object SavedCanvasThemeQuerySelections {
  /**
   * __typename is selected next to the fragment, and the CanvasThemeItem selections apply only
   * when the object's type is CanvasTheme.
   */
  private val __themes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CanvasTheme",
      possibleTypes = listOf("CanvasTheme")
    ).selections(
      CanvasThemeItemSelections.__root
    ).build()
  )

  /**
   * themes is typed [CanvasTheme!]!, so both the list and its elements are non-null. cursor has no
   * notNull(), so it may be null, matching the nullable string in the response adapter.
   */
  private val __savedCanvasThemes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasNextPage",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "themes",
      type = CanvasTheme.type.notNull().list().notNull()
    ).selections(
      __themes
    ).build()
  )

  /**
   * The cursor and limit arguments take their values from the operation variables of the same
   * names, not from literals.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "savedCanvasThemes",
      type = CanvasThemePage.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "cursor",
        value = CompiledVariable("cursor")
      ).build(),
      CompiledArgument.Builder(
        name = "limit",
        value = CompiledVariable("limit")
      ).build()
    )).selections(
      __savedCanvasThemes
    ).build()
  )
}
