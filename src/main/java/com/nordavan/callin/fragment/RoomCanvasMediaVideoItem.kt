/*
 * Holds one parsed video item on a room canvas; its media keeps the __typename and nests the
 * shared CanvasMediaVideoItem fragment data.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment

public data class RoomCanvasMediaVideoItem(
  public val id: String,
  public val isActive: Boolean,
  public val attachedAt: Long?,
  public val media: Media,
) : Fragment.Data {
  public data class Media(
    public val __typename: String,
    public val fragments: Fragments,
  ) {
    public data class Fragments(
      public val canvasMediaVideoItem: CanvasMediaVideoItem,
    )
  }
}
