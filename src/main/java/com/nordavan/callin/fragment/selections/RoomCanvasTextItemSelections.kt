/*
 * Describes which fields are selected for a RoomCanvasTextItem: id, isActive,
 * secondsRemainingIfActive, attachedAt and text. The text object's fields come from
 * CanvasTextItemSelections through a fragment on CanvasText.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.CanvasText
import com.nordavan.callin.type.GraphQLBoolean
import com.nordavan.callin.type.GraphQLFloat
import com.nordavan.callin.type.GraphQLID
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.Timestamp

object RoomCanvasTextItemSelections {
  /**
   * This list must stay above __root, since an object's properties initialise in order and __root
   * reads it. __typename is selected so the CanvasText condition can be matched.
   */
  private val __text: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CanvasText",
      possibleTypes = listOf("CanvasText")
    ).selections(
      selections = CanvasTextItemSelections.__root
    ).build(),
  )

  /**
   * secondsRemainingIfActive and attachedAt have no notNull and may be null; id, isActive and text
   * are always required.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isActive",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "secondsRemainingIfActive",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "attachedAt",
      type = Timestamp.type
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = CanvasText.type.notNull()
    ).selections(
      selections = __text
    ).build(),
  )
}
