/*
 * Holds the ObjectType for the GraphQL type RoomCanvasMediaImage, built once in its companion.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

public class RoomCanvasMediaImage {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("RoomCanvasMediaImage").build()
  }
}
