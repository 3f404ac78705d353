/*
 * Exposes one shared GraphQL ObjectType descriptor named RoomCanvasMediaVideo.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

class RoomCanvasMediaVideo {
  companion object {
    val type: ObjectType = ObjectType.Builder("RoomCanvasMediaVideo").build()
  }
}
