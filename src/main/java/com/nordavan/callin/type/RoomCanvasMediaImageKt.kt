/*
 * Runs the caller's block on a new RoomCanvasMediaImageBuilder and returns the map it builds.
 */
@file:kotlin.jvm.JvmName("RoomCanvasMediaImageKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildRoomCanvasMediaImage(block: RoomCanvasMediaImageBuilder.() -> kotlin.Unit): RoomCanvasMediaImageMap {
  val builderScope = RoomCanvasMediaImageBuilder(customScalarAdapters)
  // This is set before the block runs, so the block can overwrite it.
  builderScope.`__typename` = "RoomCanvasMediaImage"
  block(builderScope)
  return builderScope.build()
}
