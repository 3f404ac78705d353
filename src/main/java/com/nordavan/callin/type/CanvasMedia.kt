/*
 * Declares the CanvasMedia union over the image, video and sound object types.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.UnionType

class CanvasMedia {
  companion object {
    val type: UnionType = UnionType("CanvasMedia", CanvasMediaImage.type, CanvasMediaVideo.type,
        CanvasMediaSound.type)
  }
}
