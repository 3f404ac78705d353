/*
 * Declares the StartStreamErrorEvent object type for Apollo, registered as implementing the
 * StreamEventInterface type.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

class StartStreamErrorEvent {
  companion object {
    val type: ObjectType = ObjectType.Builder("StartStreamErrorEvent")
        .interfaces(listOf(StreamEventInterface.type))
        .build()
  }
}
