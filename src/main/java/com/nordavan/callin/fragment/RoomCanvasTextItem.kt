/*
 * Holds one room text canvas item: its id, active flag, two optional numeric values, and text,
 * which wraps a CanvasTextItem fragment.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment

data class RoomCanvasTextItem(
  val id: String,
  val isActive: Boolean,
  val secondsRemainingIfActive: Double?,
  val attachedAt: Long?,
  val text: Text,
) : Fragment.Data {
  data class Text(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val canvasTextItem: CanvasTextItem,
    )
  }
}
