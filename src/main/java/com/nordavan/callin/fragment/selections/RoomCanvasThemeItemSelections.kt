/*
 * Describes the fields selected for a RoomCanvasThemeItem: id, theme and isActive. The theme
 * object's fields come from CanvasThemeItemSelections through a fragment on CanvasTheme.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.CanvasTheme
import com.nordavan.callin.type.GraphQLBoolean
import com.nordavan.callin.type.GraphQLID
import com.nordavan.callin.type.GraphQLString

object RoomCanvasThemeItemSelections {
  /**
   * This list must be declared above __root, whose initialiser reads it while the object
   * initialises top to bottom.
   */
  private val __theme: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CanvasTheme",
      possibleTypes = listOf("CanvasTheme")
    ).selections(
      selections = CanvasThemeItemSelections.__root
    ).build(),
  )

  /**
   * Unlike the other room canvas items, id here has no notNull and may be null. theme and isActive
   * are required.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "theme",
      type = CanvasTheme.type.notNull()
    ).selections(
      selections = __theme
    ).build(),
    CompiledField.Builder(
      name = "isActive",
      type = GraphQLBoolean.type.notNull()
    ).build(),
  )
}
