/*
 * Builder-scope entry point that makes a StopStreamEventBuilder with the scope's scalar adapters,
 * tags its typename, then applies the caller's block.
 */
@file:JvmName("StopStreamEventKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildStopStreamEvent(block: StopStreamEventBuilder.() -> Unit): StopStreamEventMap {
  val builder = StopStreamEventBuilder(customScalarAdapters = customScalarAdapters)
  // Set before the block runs, so the block sees it already filled in.
  builder.__typename = "StopStreamEvent"
  return builder.apply(block).build()
}
