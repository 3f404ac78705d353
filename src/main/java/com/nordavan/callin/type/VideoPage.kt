/*
 * Declares VideoPage as a GraphQL object type implementing PageInfo and provides a scoped builder
 * that produces VideoPageMap instances.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

class VideoPage {
  companion object {
    public val type: ObjectType = ObjectType.Builder("VideoPage")
        .interfaces(	  listOf(
	    PageInfo.type,)
	)
        .build()
  }
}

/**
 * __typename is set before block runs, so the block can read or override it before build.
 */
public inline fun BuilderScope.buildVideoPage(block: VideoPageBuilder.() -> Unit): VideoPageMap =
    VideoPageBuilder(customScalarAdapters).apply {
  this.__typename = "VideoPage"
  block()
}.build()
