/*
 * Holds a parsed room canvas theme item: an optional id, an active flag, and its theme with
 * typename and fragment data.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment

data class RoomCanvasThemeItem(
  val id: String?,
  val theme: Theme,
  val isActive: Boolean,
) : Fragment.Data {
  data class Theme(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val canvasThemeItem: CanvasThemeItem,
    )
  }
}
