/*
 * Creates a RoomCanvasMediaVideoBuilder from the scope's scalar adapters, lets the caller's block
 * fill it, and returns the built map.
 */
@file:JvmName("RoomCanvasMediaVideoKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.annotations.ApolloExperimental
import com.apollographql.apollo3.annotations.ApolloInternal
import com.apollographql.apollo3.api.BuilderScope

@ApolloExperimental
@ApolloInternal
@Suppress("UNCHECKED_CAST")
fun BuilderScope.buildRoomCanvasMediaVideo(block: RoomCanvasMediaVideoBuilder.() -> Unit):
    RoomCanvasMediaVideoMap {
  val builder = RoomCanvasMediaVideoBuilder(customScalarAdapters)
  // Set before the block runs, so an assignment in the block wins.
  builder.__typename = "RoomCanvasMediaVideo"
  return builder.apply(block).build()
}
