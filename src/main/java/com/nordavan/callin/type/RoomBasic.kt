/*
 * Declares the RoomBasic object type and a non-inline helper that builds a RoomBasicMap through a
 * RoomBasicBuilder.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

public class RoomBasic {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("RoomBasic").build()
  }
}

public fun BuilderScope.buildRoomBasic(block: RoomBasicBuilder.() -> Unit): RoomBasicMap {
  val builder = RoomBasicBuilder(customScalarAdapters)
  // The typename is assigned before the caller's block runs, so the block can still replace it.
  builder.__typename = "RoomBasic"
  block(builder)
  return builder.build()
}
