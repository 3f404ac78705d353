/*
 * Builder-scope entry point that makes a StopStreamErrorEventBuilder with the scope's scalar
 * adapters and returns its built map.
 */
@file:JvmName("StopStreamErrorEventKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildStopStreamErrorEvent(block: StopStreamErrorEventBuilder.() -> Unit):
    StopStreamErrorEventMap {
  val builder = StopStreamErrorEventBuilder(customScalarAdapters = customScalarAdapters)
  // Set before the block runs, so the block sees it already filled in.
  builder.__typename = "StopStreamErrorEvent"
  return builder.apply(block).build()
}
