/*
 * Lets a BuilderScope create a StartStreamErrorEvent map: __typename is set first, then the
 * caller's block fills fields before build.
 */
@file:JvmName("StartStreamErrorEventKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildStartStreamErrorEvent(block: StartStreamErrorEventBuilder.() -> Unit):
    StartStreamErrorEventMap {
  val builder = StartStreamErrorEventBuilder(customScalarAdapters)

  builder.__typename = "StartStreamErrorEvent"

  return builder.apply(block).build()
}
