/*
 * Declares the StartStreamEvent object type, registered as implementing the StreamEventInterface
 * type.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

class StartStreamEvent {
  companion object {
    val type: ObjectType = ObjectType.Builder("StartStreamEvent")
        .interfaces(listOf(StreamEventInterface.type))
        .build()
  }
}
