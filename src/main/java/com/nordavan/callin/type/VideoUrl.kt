/*
 * Declares the VideoUrl object type and a builder entry point that returns a VideoUrlMap with
 * __typename preset to VideoUrl.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

public class VideoUrl {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("VideoUrl").build()
  }
}

public inline fun BuilderScope.buildVideoUrl(block: VideoUrlBuilder.() -> Unit): VideoUrlMap =
    VideoUrlBuilder(customScalarAdapters).apply {
  // This is set before block runs, so the block can still overwrite it.
  this.__typename = "VideoUrl"
  block()
}.build()
