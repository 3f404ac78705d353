/*
 * Immutable parsed fragment data; attachedAt may be null, and media nests CanvasMediaImageItem
 * data parsed from the same JSON object.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment

data class RoomCanvasMediaImageItem(
  val id: String,
  val isActive: Boolean,
  val attachedAt: Long?,
  val media: Media
) : Fragment.Data {
  data class Media(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val canvasMediaImageItem: CanvasMediaImageItem
    )
  }
}
