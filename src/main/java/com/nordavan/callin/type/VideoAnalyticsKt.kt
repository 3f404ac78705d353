/*
 * Builds a VideoAnalyticsMap in a BuilderScope, setting its typename to "VideoAnalytics" before
 * the caller's block runs on the builder.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildVideoAnalytics(block:
    VideoAnalyticsBuilder.() -> Unit): VideoAnalyticsMap {
  val builder = VideoAnalyticsBuilder(customScalarAdapters)
  builder.__typename = "VideoAnalytics"

  builder.block()
  return builder.build()
}
