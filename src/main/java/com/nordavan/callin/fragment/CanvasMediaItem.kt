/*
 * Holds a media item's type name and whichever of the image, video or sound fragments matched,
 * each nullable.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment

data class CanvasMediaItem(
  val __typename: String,
  val fragments: Fragments,
) : Fragment.Data {
  data class Fragments(
    val canvasMediaImageItem: CanvasMediaImageItem?,
    val canvasMediaVideoItem: CanvasMediaVideoItem?,
    val canvasMediaSoundItem: CanvasMediaSoundItem?,
  )
}
