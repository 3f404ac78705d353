package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

public fun BuilderScope.buildRoomBasic(block: RoomBasicBuilder.() -> Unit): RoomBasicMap {
  val builder = RoomBasicBuilder(customScalarAdapters)
  // Set before the block runs, so the block can still override it.
  builder.__typename = "RoomBasic"
  block(builder)
  return builder.build()
}
