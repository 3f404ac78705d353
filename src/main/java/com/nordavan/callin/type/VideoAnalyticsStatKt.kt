/*
 * Builds a stat map inside a builder scope: sets the typename, applies the caller's block, then
 * wraps the fields.
 */
@file:JvmName("VideoAnalyticsStatKt")

package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildVideoAnalyticsStat(block: VideoAnalyticsStatBuilder.() -> Unit):
    VideoAnalyticsStatMap {
  val builder = VideoAnalyticsStatBuilder(customScalarAdapters)
  // Set before the block runs, so the block can still override it.
  builder.__typename = VideoAnalyticsStat.type.name
  builder.block()
  return builder.build()
}
