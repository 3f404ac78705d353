/*
 * Holds the GraphQL object type descriptor named RoomCanvasTheme, created once in the companion.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

class RoomCanvasTheme {
  companion object {
    val type: ObjectType = ObjectType.Builder("RoomCanvasTheme").build()
  }
}
