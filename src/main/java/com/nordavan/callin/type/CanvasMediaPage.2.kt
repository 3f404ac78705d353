package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildCanvasMediaPage(block: CanvasMediaPageBuilder.() -> Unit):
    CanvasMediaPageMap {
  val builder = CanvasMediaPageBuilder(customScalarAdapters)
  // Set before block runs, so the block can still overwrite __typename.
  builder.__typename = "CanvasMediaPage"
  return builder.apply(block).build()
}
