/*
 * Gives the GraphQL object type named RoomCanvasMedia through its companion's type value.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

public class RoomCanvasMedia {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("RoomCanvasMedia").build()
  }
}
