/*
 * Holds one parsed canvas media entry: its id, active flag, optional attach time, and a media
 * object whose kind is exposed through fragment views.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment

data class RoomCanvasMediaItem(
    val id: String,
    val isActive: Boolean,
    val attachedAt: Long?,
    val media: Media,
) : Fragment.Data {
  data class Media(
      val __typename: String,
      val fragments: Fragments,
  ) {
    /**
     * Each field is filled only when the media's __typename matches that fragment's type,
     * otherwise it stays null.
     */
    data class Fragments(
        val canvasMediaImageItem: CanvasMediaImageItem?,
        val canvasMediaVideoItem: CanvasMediaVideoItem?,
        val canvasMediaSoundItem: CanvasMediaSoundItem?,
    )
  }
}
