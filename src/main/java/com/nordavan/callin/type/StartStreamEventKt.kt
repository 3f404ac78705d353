/*
 * Lets a BuilderScope create a StartStreamEvent map, presetting __typename before the caller's
 * block fills the remaining fields.
 */
@file:JvmName("StartStreamEventKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildStartStreamEvent(block: StartStreamEventBuilder.() -> Unit): StartStreamEventMap {
  val builder = StartStreamEventBuilder(customScalarAdapters)

  builder.__typename = "StartStreamEvent"

  return builder.apply(block).build()
}
