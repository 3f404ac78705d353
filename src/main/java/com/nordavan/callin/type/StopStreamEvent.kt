/*
 * Registers the StopStreamEvent object type at runtime, declaring that it implements the
 * StreamEventInterface type.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

class StopStreamEvent {
  companion object {
    val type: ObjectType = ObjectType.Builder("StopStreamEvent")
      .interfaces(
        listOf(
          com.nordavan.callin.type.StreamEventInterface.type
        )
      )
      .build()
  }
}
