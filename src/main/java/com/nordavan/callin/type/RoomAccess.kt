/*
 * Declares the RoomAccess object type and an inline helper that returns a built RoomAccessMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

public class RoomAccess {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("RoomAccess").build()
  }
}

public inline fun BuilderScope.buildRoomAccess(block: RoomAccessBuilder.() -> Unit): RoomAccessMap
    = RoomAccessBuilder(customScalarAdapters).apply {
  // The typename is set before the block runs, so the block can still overwrite it.
  __typename = "RoomAccess"
  block(this)
}.build()
