/*
 * Declares the CallerQueue object type and a builder function for it. buildCallerQueue makes a
 * CallerQueueBuilder with the scope's custom scalar adapters, sets its typename, runs the caller's
 * block, then returns the built CallerQueueMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

public class CallerQueue {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CallerQueue").build()
  }
}

public inline fun BuilderScope.buildCallerQueue(block: CallerQueueBuilder.() -> Unit): CallerQueueMap {
  val builder = CallerQueueBuilder(customScalarAdapters)
  // Set before the block runs, so the block can still overwrite it.
  builder.__typename = "CallerQueue"
  block(builder)
  return builder.build()
}
