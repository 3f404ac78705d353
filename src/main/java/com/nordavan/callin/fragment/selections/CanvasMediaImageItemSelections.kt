/*
 * Lists as data the ten fields selected for a canvas image item, each with its GraphQL type and
 * nullability. CanvasMediaItemSelections reaches this list when a media object's __typename is
 * CanvasMediaImage.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.CanvasOverlayAlignment
import com.nordavan.callin.type.GraphQLBoolean
import com.nordavan.callin.type.GraphQLFloat
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.Timestamp

object CanvasMediaImageItemSelections {
  /**
   * Only durationSec may be null. Every other field is wrapped in notNull, including both
   * CanvasOverlayAlignment values and the createdAt and updatedAt timestamps. Unlike the sound
   * item, this item selects alignments but has no shouldLoop flag.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "mediaId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "mediaUrl",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "horizontalAlignment",
      type = CanvasOverlayAlignment.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "verticalAlignment",
      type = CanvasOverlayAlignment.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "durationSec",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = Timestamp.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "updatedAt",
      type = Timestamp.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isSaved",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )
}
