/*
 * Builds a VideoMap by setting __typename to Video before the caller's block runs, so the block
 * can still overwrite it.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildVideo(block: VideoBuilder.() -> Unit): VideoMap {
  val builder = VideoBuilder(customScalarAdapters)
  builder.__typename = "Video"
  return builder.apply(block).build()
}
