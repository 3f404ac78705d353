/*
 * Describes the fields of a room canvas entry whose media is an image: the entry's id, isActive
 * and attachedAt, plus a media object whose fields come from CanvasMediaImageItemSelections.
 * __root nests __media under the media field.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.CanvasMediaImage
import com.nordavan.callin.type.GraphQLBoolean
import com.nordavan.callin.type.GraphQLID
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.Timestamp

object RoomCanvasMediaImageItemSelections {
  /**
   * Even though media is typed CanvasMediaImage, its fields arrive through an inline fragment with
   * a single possible type, and __typename is selected alongside so the runtime can match the
   * record against it.
   */
  private val __media: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CanvasMediaImage",
      possibleTypes = listOf("CanvasMediaImage")
    ).selections(
      selections = CanvasMediaImageItemSelections.__root
    ).build(),
  )

  /**
   * attachedAt is the only nullable field; __media is declared above so that it is already set
   * when this list is built.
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
      name = "attachedAt",
      type = Timestamp.type
    ).build(),
    CompiledField.Builder(
      name = "media",
      type = CanvasMediaImage.type.notNull()
    ).selections(
      selections = __media
    ).build(),
  )
}
