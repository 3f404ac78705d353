/*
 * Describes a room canvas entry whose media may be an image, a video or a sound. The media field
 * is typed with the broader CanvasMedia type, so __media selects __typename and one inline
 * fragment per concrete type, each reusing that type's own item selections.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.CanvasMedia
import com.nordavan.callin.type.GraphQLBoolean
import com.nordavan.callin.type.GraphQLID
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.Timestamp

object RoomCanvasMediaItemSelections {
  /**
   * The runtime compares __typename with each fragment's possibleTypes, so media whose __typename
   * is "CanvasMediaVideo" gets only the CanvasMediaVideoItemSelections fields, and any other type
   * name gets only __typename.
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
    CompiledFragment.Builder(
      typeCondition = "CanvasMediaVideo",
      possibleTypes = listOf("CanvasMediaVideo")
    ).selections(
      selections = CanvasMediaVideoItemSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CanvasMediaSound",
      possibleTypes = listOf("CanvasMediaSound")
    ).selections(
      selections = CanvasMediaSoundItemSelections.__root
    ).build(),
  )

  /**
   * The entry fields are the same as in the image and sound variants; only the media type and its
   * sub-selection differ.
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
      type = CanvasMedia.type.notNull()
    ).selections(
      selections = __media
    ).build(),
  )
}
