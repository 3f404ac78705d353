/*
 * Exposes one shared GraphQL ObjectType descriptor named RoomCanvasText.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

class RoomCanvasText {
  companion object {
    val type: ObjectType = ObjectType.Builder("RoomCanvasText").build()
  }
}
