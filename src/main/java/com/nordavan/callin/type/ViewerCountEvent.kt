/*
 * Registers ViewerCountEvent as an object type implementing StreamEventInterface, and offers
 * buildViewerCountEvent, which presets __typename, runs the caller's block, then returns the built
 * ViewerCountEventMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

public class ViewerCountEvent {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ViewerCountEvent")
        .interfaces(listOf(StreamEventInterface.type)).build()
  }
}

public inline fun BuilderScope.buildViewerCountEvent(block: ViewerCountEventBuilder.() -> Unit):
    ViewerCountEventMap = ViewerCountEventBuilder(customScalarAdapters).apply {
  this.__typename = "ViewerCountEvent"
  block()
}.build()
