/*
 * Creates a VideoFrameBuilder, sets its __typename to VideoFrame, runs the caller's block on it
 * and returns the built map.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildVideoFrame(block: VideoFrameBuilder.() -> Unit): VideoFrameMap {
  val builder = VideoFrameBuilder(customScalarAdapters)
  builder.__typename = "VideoFrame"
  return builder.apply(block).build()
}
