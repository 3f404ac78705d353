/*
 * Stores url and timestamp in the inherited field map under their property names, and build then
 * wraps that same map as a VideoFrameMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class VideoFrameBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  public var url: String by __fields

  public var timestamp: Int by __fields

  public fun build(): VideoFrameMap = VideoFrameMap(__fields)
}
