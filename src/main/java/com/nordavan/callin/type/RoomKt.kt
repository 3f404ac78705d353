/*
 * Builds a RoomMap by setting __typename to Room first and then applying the caller's block to a
 * RoomBuilder.
 */
@file:JvmName("RoomKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildRoom(block: RoomBuilder.() -> Unit): RoomMap {
  val builder = RoomBuilder(customScalarAdapters)
  builder.__typename = "Room"
  builder.block()
  return builder.build()
}
