/*
 * Creates a builder with the scope's adapters, sets __typename, runs the caller's block, and
 * returns the built map.
 */
@file:JvmName("CanvasMediaVideoKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildCanvasMediaVideo(block: CanvasMediaVideoBuilder.() -> Unit):
    CanvasMediaVideoMap {
  val builder = CanvasMediaVideoBuilder(this.customScalarAdapters)
  builder.__typename = "CanvasMediaVideo"
  return builder.apply(block).build()
}
