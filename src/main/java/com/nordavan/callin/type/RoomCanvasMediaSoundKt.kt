/*
 * Runs the caller's block on a new RoomCanvasMediaSoundBuilder and returns the map it builds.
 */
@file:kotlin.jvm.JvmName("RoomCanvasMediaSoundKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildRoomCanvasMediaSound(block: RoomCanvasMediaSoundBuilder.() -> kotlin.Unit): RoomCanvasMediaSoundMap {
  val builderScope = RoomCanvasMediaSoundBuilder(customScalarAdapters)
  // This is set before the block runs, so the block can overwrite it.
  builderScope.`__typename` = "RoomCanvasMediaSound"
  block(builderScope)
  return builderScope.build()
}
