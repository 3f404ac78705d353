package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildVideoPage(block: VideoPageBuilder.() -> Unit): VideoPageMap =
    VideoPageBuilder(customScalarAdapters).apply {
  // The typename is set before block runs, so the built map carries it.
  set__typename("VideoPage")
  block()
}.build()
