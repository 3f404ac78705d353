package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildCallerQueue(block: CallerQueueBuilder.() -> Unit): CallerQueueMap {
  val builder = CallerQueueBuilder(customScalarAdapters)
  // Set before the block so the caller's block can still replace it.
  builder.__typename = "CallerQueue"
  block(builder)
  return builder.build()
}
