/*
 * Describes a room canvas entry whose media is a sound: id, isActive, a nullable attachedAt and a
 * non-null media object. The media sub-selection pulls in CanvasMediaSoundItemSelections through
 * an inline fragment, in the same shape as the image variant.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.CanvasMediaSound
import com.nordavan.callin.type.GraphQLBoolean
import com.nordavan.callin.type.GraphQLID
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.Timestamp

object RoomCanvasMediaSoundItemSelections {
  /**
   * __typename is selected alongside the single CanvasMediaSound fragment, so a media record whose
   * __typename is "CanvasMediaSound" gets the sound item fields.
   */
  private val __media: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CanvasMediaSound",
      possibleTypes = listOf("CanvasMediaSound")
    ).selections(
      selections = CanvasMediaSoundItemSelections.__root
    ).build(),
  )

  /**
   * __media must come before this list, since Kotlin sets object properties in declaration order
   * and the list is read here.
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
      type = CanvasMediaSound.type.notNull()
    ).selections(
      selections = __media
    ).build(),
  )
}
