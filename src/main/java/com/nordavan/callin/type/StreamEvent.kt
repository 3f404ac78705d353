/*
 * Declares the StreamEvent union type, joining five member types from StartStreamEvent through
 * ViewerCountEvent.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.UnionType

class StreamEvent {
  companion object {
    val type = UnionType(name = "StreamEvent", StartStreamEvent.type, StartStreamErrorEvent.type, StopStreamEvent.type, StopStreamErrorEvent.type, ViewerCountEvent.type)
  }
}
