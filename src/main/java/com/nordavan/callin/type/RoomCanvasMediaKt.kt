/*
 * Sets __typename to RoomCanvasMedia on a new RoomCanvasMediaBuilder, runs the caller's block on
 * it, then returns what build() gives.
 */
@file:kotlin.jvm.JvmName("RoomCanvasMediaKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildRoomCanvasMedia(block: RoomCanvasMediaBuilder.() -> kotlin.Unit): RoomCanvasMediaMap {
  val builderScope = RoomCanvasMediaBuilder(customScalarAdapters)
  builderScope.`__typename` = "RoomCanvasMedia"
  block(builderScope)
  return builderScope.build()
}
