/*
 * Runs a caller block on a new RoomCanvasThemeBuilder after setting __typename to RoomCanvasTheme,
 * so the block can still overwrite it, and returns the built map.
 */
@file:JvmName("RoomCanvasThemeKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildRoomCanvasTheme(block: RoomCanvasThemeBuilder.() -> Unit): RoomCanvasThemeMap {
  val builder = RoomCanvasThemeBuilder(customScalarAdapters)
  builder.__typename = "RoomCanvasTheme"
  builder.block()
  return builder.build()
}
